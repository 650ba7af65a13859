/*
 * Provider whose get() builds one of many SDK components, chosen by an integer fixed at
 * construction, so a single class can back many InstanceProvider instances. For most ids each call
 * creates a new object, while a few ids return a shared constant, a boxed value or a string
 * literal. Id 19 builds a set of method descriptors and runs it through Validation before
 * returning it. Ids with no case of their own fall through to an empty Gson JsonObject.
 */
package ads.parsing;

import ads_mobile_sdk.DefaultSettings;
import ads_mobile_sdk.Environment2;
import ads_mobile_sdk.EnvironmentHolder;
import ads_mobile_sdk.ErrorMapper;
import ads_mobile_sdk.ExperimentFlags;
import ads_mobile_sdk.LifecycleObserverSet;
import ads_mobile_sdk.MethodSpec;
import ads_mobile_sdk.MetricsBuffer;
import ads_mobile_sdk.PendingRequestQueue;
import ads_mobile_sdk.RequestIdGenerator;
import ads_mobile_sdk.ResponseCache;
import ads_mobile_sdk.RetryPolicy;
import ads_mobile_sdk.SignalStore;
import ads_mobile_sdk.SignalTimer;
import ads_mobile_sdk.ThreadPoolHolder;
import ads_mobile_sdk.TimeSource;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.ralrorel.Analytics;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonObject;

public final class ComponentFactory implements InstanceProvider {
    /**
     * Selects what get() returns; because the field is final, a given instance always yields the
     * same kind of component.
     */
    public final int factoryId;

    public ComponentFactory(int i) {
        this.factoryId = i;
    }

    @Override
    public final Object get() {
        // get() does no caching of its own, and most branches allocate a fresh object on every
        // call. Case 20 instead returns the shared DefaultSettings.INSTANCE.
        switch (this.factoryId) {
            case 0:
                return new ListenerRegistry();
            case 1:
                return new ErrorMapper();
            case 2:
                return new TimeSource();
            case 3:
                return new SessionTracker();
            case 4:
                return new ThreadPoolHolder();
            case 5:
                // Delegates to Analytics.create with the fixed arguments 0, null and 7.
                return Analytics.create(0, null, 7);
            case 6:
                return new PendingRequestQueue();
            case 7:
                return new RequestIdGenerator();
            case 8:
                return new AdLoadCallbacks();
            case 9:
                // Ids 9 and 12 both return the boxed Integer 1 rather than a component, so the
                // result must be treated as an Integer.
                return 1;
            case 10:
                return new ResponseCache();
            case 11:
                return new NoOpListenerB();
            case 12:
                return 1;
            case 13:
                return new SignalStore();
            case 14:
                return new LifecycleObserverSet();
            case 15:
                return new RetryPolicy();
            case 16:
                return new MetricsBuffer();
            case 17:
                return new SignalTimer();
            case 18:
                Environment2 environment2 = EnvironmentHolder.current;
                // Id 18 returns a constant string literal instead of a new object.
                return "0.22.0";
            case 19: {
                // Each MethodSpec pairs two opaque strings with the parameter types that follow
                // them. ImmutableSet.of takes six fixed entries plus a varargs array of eight
                // more; entries that are equal under MethodSpec equality would be kept once.
                ImmutableSet set = ImmutableSet.of(new MethodSpec("v8kFQHnsgUQLljK9Eg1xV2rWCd58mETK0R/nZXDZQHoAeTYg2HS8ao5KntPfsKxJ",
                        "GHReBQgpyqgRBlYc7zEnXrYA2T7OM1GpjGf4fDRglgI=", Context.class),
                        new MethodSpec("Io6MervzoIaESO88QVxXx2qsx4flhRaq2Q2fSvBJbf8TQ9aXFTDhR1MrG2LEx5EY",
                        "2Gov/QglIp89lTq05r6ql4zjNQj/nIGDAxM6B3hM7qQ="),
                        new MethodSpec("g+m1Dn+/aaF6GRrNW003j9HYLKkrdLUXjrLWdTOpa3+afoQbSIk4/AST36/rneG6",
                        "fVUM/E/B24NAZfFSe4CF5njieACf2dLNwviUEKL+Gqo=", NetworkCapabilities.class, Long.class,
                        Long.class),
                        new MethodSpec("KBQZjja0hcirPVjV35mdGODA+Um8Hw02IgmowlA4UtT3k3VdpMgNdBS6Ccfqti1K",
                        "WNuSR3IN/pwlxDww3fWV8dbiTftzK7kNnd6hkEkNU9k=", String.class),
                        new MethodSpec("QqDNMongM4F8m+HqnWuIdxCUN6j/EQWM+Y1Eby2RUNElB8nJuQM1EwuD2pQ/ei69",
                        "RYeO3KBdWGrl+X4Qh7eN+UuN8uYvoP68Xi3+ZUkeoqc=", View.class, Activity.class),
                        new MethodSpec("K5cKyEykC+mukigwrItSO5UBGE4H6l7LUSUskHKHXGxn9jSeReRdiqRBfutnvPhV",
                        "mthCYLPrO8lahuZaNFdRb+hO2n3d/Z7VtPoUKmTNXSo=", DisplayMetrics.class, View.class),
                        new MethodSpec[]{new MethodSpec("dbt7Xf+DpW5P+0doHEYUk9j3xm2XsO1rbqffqsoOq4BduYXWCGk3efpf+uYdgRFU",
                        "Gzjf0oCc0+Bvi9/J/Mby46ilm2O/Dn/H27h82Lxvpdc=", Long[].class, Integer.class),
                        new MethodSpec("6FtaMs2nmmxSHgxnNOgGfKUfG5wzVxSrRZKe09PMowkQtojLg01vwodi61uY6qkE",
                        "08tSQRVau5ctb2sSmowNc1f1e8gCg1f/sARA+oW8j7G="),
                        new MethodSpec("sbYbxGH1Jl8axfUmVSJs3wn2rFPdOriDzJ+r1HAoTQyzha0xjnyK4ASzwhpRZ5nx",
                        "FBBcGiCpEt/Rtx+4kHE+m6vvk11vwOwfZCiJnKxttDQ=", Context.class, Integer.class),
                        new MethodSpec("5rcI4mWXMOvSuGz2xKEBp/h8+36EvOPqoR+oE/XkV4E5Cw9kAhkeKv5OhIKOFFrV",
                        "FYjAvQ1kH16lUhWnHOuVU18440kesFiVGvBoBven29g=", Integer.class, Context.class, Boolean.class),
                        new MethodSpec("N8du8ud4vPd3MdXYYf2nK1ghRs/L6vatSkr+P/ayPRhkj8jJJ+v9kNPZmbAoY3MU",
                        "nKfb16CJLcxJMGaOiIQbjvIGdAL0So+1GKa5j2/oluk=", Context.class),
                        new MethodSpec("o9DCKe0BGXe84dZ/NpxA98oHfH2uYibpB7HkvYaTZeVYnrlz7WXotqQ07ADpkCe6",
                        "UpJDMjItdxVHCY/jZYNwcsYM1UurZoO+H/PSBuc8Vjs=", Context.class),
                        new MethodSpec("Swt0kwBpy5OD33LyiKx++LAoAWhhH0SCOzdYx5b7nTpTKGOwMsY7pnVEtEnes4cp",
                        "frmFeh/szGjp4pjX3QJrkQ6V4xTkjwzwDIxcvcQ4BoM=", MotionEvent.class, DisplayMetrics.class),
                        new MethodSpec("6pBOBYJbcPxgOs71IBGJX7/VBqMZCXpu72Hpad/yGNAA/pb2h8DofQgMe9blqm+e",
                        "YWcHxtTH60PB6udHVGX9hDOXVE2eFqi3hl3cXg9HZgU=", MotionEvent.class, DisplayMetrics.class)});
                // Validation runs before any caller receives the set, so whatever it rejects
                // surfaces at this call. A new set is built and validated each time id 19 is
                // requested.
                Validation.validate(set);
                return set;
            }
            case 20:
                return DefaultSettings.INSTANCE;
            case 21:
                return new ExperimentFlags();
            // Any id without its own case, including negative values, yields a new empty
            // JsonObject instead of failing.
            default:
                return new JsonObject();
        }
    }
}
