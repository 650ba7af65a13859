/*
 * Maps one untyped argument to a result, with the branch chosen by the integer fixed at
 * construction, so a single class can stand in for many small callbacks. Each branch casts its
 * argument to the type it expects, and a mismatch throws ClassCastException. Branches 5 to 12
 * forward to static helpers. Branches 3 and 4 run fixed SQL on a connection. The rest inspect or
 * format the argument directly.
 */
package androidx.room

import android.content.res.Configuration
import android.content.res.Resources
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.Data
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkProgressDao_Impl
import app.widget.event.WorkSpecDao_Impl
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.wallpaper.util.ColorSubScheme
import coroutines.context.ContextElement
import event.Event
import function.UnaryFunction
import observable.ObservableResult

/** Several single-argument callbacks in one class; [a] selects which one runs. */
class h(@JvmField val a: Int) : UnaryFunction {
    /**
     * Any value of a outside 0 to 17 falls to the else branch, which expects an Int.
     */
    override fun invoke(value: Any?): Any? {
        return when (a) {
            17 -> {
                // The cast only checks the type, and as a non-null cast it also rejects null; the
                // branch then returns Unit.
                value as Event
                Unit
            }
            // Returns null both for a null value and for a ContextElement that is not an
            // ObservableResult.
            16 -> (value as ContextElement?) as? ObservableResult
            15 -> value == null
            14 -> {
                // The mask keeps the night bits of uiMode. Only night-yes gives true; night-no and
                // undefined both give false.
                when ((value as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> true
                    else -> false
                }
            }

            13 -> {
                (value as ColorOption).let {
                    when (it) {
                        is ColorCustomOption -> {
                            // Only the first foreground color is checked, and an empty list gives
                            // false instead of an index error.
                            if (it.getForegroundColors().isEmpty()) false else it.getForegroundColors()[0].type == "color_normal"
                        }

                        else -> false
                    }
                }
            }

            12 -> ColorSubScheme.b(value as Int)
            11 -> ColorSubScheme.d(value as Int)
            10 -> ColorSubScheme.e(value as Int)
            9 -> WorkSpecDao_Impl.i(value as SQLiteConnection)
            8 -> WorkSpecDao_Impl.a(value as SQLiteConnection)
            7 -> WorkSpecDao_Impl.E(value as SQLiteConnection)
            6 -> WorkSpecDao_Impl.c(value as SQLiteConnection)
            5 -> WorkSpecDao_Impl.x(value as SQLiteConnection)
            // WorkProgressDao.deleteAll's query step (the served DAO's only one without arguments).
            4 -> (value as SQLiteConnection).prepare("DELETE FROM WorkProgress").use { it.step(); Unit }
            // SystemIdInfoDao.getWorkSpecIds's query step (likewise the only one there).
            3 -> (value as SQLiteConnection).prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo").use { s ->
                buildList { while (s.step()) add(s.getText(0)) } }
            // Array values print element by element, so key ids with arrayOf("a", "b") gives "ids
            // : [a, b]"; other values use their own toString.
            2 -> (value as Map.Entry<String, Any?>).let { (k, v) -> "$k : ${if (v is Array<*>) java.util.Arrays.toString(v) else v}" }
            // Reads column 0 of every row as Long, truncates it to Int and collects it into a set,
            // so repeated ids appear once.
            1 -> (value as SQLiteStatement).let { s -> buildSet { while (s.step()) add(s.getLong(0).toInt()) } }
            // Returns Unit without stepping the statement.
            0 -> (value as SQLiteStatement).let { Unit }
            else -> (value as Int) != 0
        }
    }
}
