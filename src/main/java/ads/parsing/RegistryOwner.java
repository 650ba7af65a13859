package ads.parsing;

import ads_mobile_sdk.me0;

/**
 * A Component exposing an me0 schema and a ReadOnlyMap registry.
 */
public interface RegistryOwner extends Component {

    me0 getSchema();

    ReadOnlyMap getRegistry();
}
