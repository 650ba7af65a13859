package ads.parsing;

import ads_mobile_sdk.rz2;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public final class ResultProvider implements AdLoader {
    public final int kind;

    public ResultProvider(int i) {
        this.kind = i;
    }

    @Override
    public final kb.l_2 getSessionState() {
        switch (this.kind) {
            case 0:
                return kb.l_2.a;
            case 1:
                return kb.l_2.a;
            default:
                return kb.l_2.a;
        }
    }

    @Override
    public final Object loadAd(rz2 request, ob.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return kb.l_2.a;
            case 1:
                return kb.l_2.a;
            default:
                return kb.l_2.a;
        }
    }

    @Override
    public final Object loadAd(BaseRequest baseRequest, ob.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return kb.l_2.a;
            case 1:
                return kb.l_2.a;
            default:
                return kb.l_2.a;
        }
    }

    @Override
    public final Object collectSignals(ob.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return kb.l_2.a;
            case 1:
                return kb.l_2.a;
            default:
                return kb.l_2.a;
        }
    }
}
