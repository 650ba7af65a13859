package app.commands

import app.args.CommandArgs

/** Runs a command (ActionRunnable kind 0x17). */
fun interface CommandHandler {
    fun handle(args: CommandArgs?)
}
