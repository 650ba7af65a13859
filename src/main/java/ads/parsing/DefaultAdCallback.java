package ads.parsing;

public final class DefaultAdCallback implements AdStateCallback {
    public final int kind;

    public DefaultAdCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object onStart(ob.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return kb.l_2.a;
            default:
                return kb.l_2.a;
        }
    }

    @Override
    public final Object onSet(boolean enabled, ob.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return kb.l_2.a;
            default:
                return kb.l_2.a;
        }
    }

    @Override
    public final Object onToggle(boolean enabled, ob.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return kb.l_2.a;
            default:
                return kb.l_2.a;
        }
    }
}
