package kc

/** Runs a command, under the name the dispatcher imports: the same interface as app.commands.CommandHandler. */
typealias CommandHandler = app.commands.CommandHandler
