package app.args

/** The arguments handed to a command: its name and parameters. */
class CommandArgs(val name: String, val params: Map<String, Any?> = emptyMap())
