package kc

/** The arguments handed to a command, under the name the dispatcher imports: the same class as app.args.CommandArgs. */
typealias Command = app.args.CommandArgs
