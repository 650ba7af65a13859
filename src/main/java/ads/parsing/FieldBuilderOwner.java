package ads.parsing;

/**
 * A Component that also exposes a FieldBuilder through one getter.
 */
public interface FieldBuilderOwner extends Component {
    FieldBuilder getFieldBuilder();
}
