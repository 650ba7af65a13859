/*
 * An IOException whose main constructor builds its message from a file, an optional second file
 * and a reason, for example a.txt -> b.txt: locked.
 */
package app.util2

import java.io.File
import java.io.IOException

open class FileException : IOException {

    constructor(file: File, other: File?, reason: String?) : super(
        buildString {
             append(file.toString())
            if (other != null) append(" -> ").append(other.toString())
            if (reason != null) append(": ").append(reason)

        }
    )

    constructor() : super()

    constructor(message: String?, cause: Throwable?) : super(message, cause)

}
