package ads.parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdComponentTest {
    @Test
    public void aCallWithTheInterfaceTokenReachesDispatch() throws Exception {
        int[] dispatched = {-1};
        BaseAdComponent component = new BaseAdComponent() {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
                dispatched[0] = code;
                return true;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(AdComponent.class.getName());
            assertTrue(component.transact(1, data, reply, 0));
            assertEquals(1, dispatched[0]);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
