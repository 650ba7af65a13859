package ads.parsing;

/** Suspending steps of an ad state: start, set and toggle; each returns when done (kb.l_2.a). */
public interface AdStateCallback {
    Object onStart(ob.c_2 continuation);

    Object onSet(boolean enabled, ob.c_2 continuation);

    Object onToggle(boolean enabled, ob.c_2 continuation);
}
