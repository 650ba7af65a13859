package d2

/** One registration of a request with a load job, under the name the ready-result step imports: the same class as engine.BackupDialogListener. */
typealias CallbackEntry = engine.BackupDialogListener
