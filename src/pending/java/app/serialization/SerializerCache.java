/*
 * Creates four shared handlers when the class loads, each in one of two constructor forms picked
 * by PlatformCheck.isSupported. Two of them pair an AdManagerFunction with a number, and the other
 * two pair a number with a LambdaDispatcher.
 */
package app.serialization;

import app.adapter.MultiHandler;
import app.serialcore.PlatformCheck;
import app.tools.LambdaDispatcher;

import com.velririo.ads.manager.AdManagerFunction;

public abstract class SerializerCache {
    public static final MultiHandler stringSerializer;
    public static final MultiHandler intSerializer;
    public static final MultiHandler listSerializer;
    public static final MultiHandler mapSerializer;

    static {
        AdManagerFunction stringAction = new AdManagerFunction(21);
        // The flag is read only once, so all four handlers follow the same value, and a later
        // change does not rebuild them.
        boolean supported = PlatformCheck.isSupported;
        stringSerializer = supported ? new MultiHandler(stringAction, 9) : new MultiHandler(stringAction, 11);
        AdManagerFunction intAction = new AdManagerFunction(22);
        intSerializer = supported ? new MultiHandler(intAction, 9) : new MultiHandler(intAction, 11);
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(4);
        listSerializer = supported ? new MultiHandler(10, lambdaDispatcher) : new MultiHandler(12, lambdaDispatcher);
        LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(5);
        mapSerializer = supported ? new MultiHandler(10, lambdaDispatcher2) : new MultiHandler(12, lambdaDispatcher2);
    }
}
