package ads_mobile_sdk;

import ads.parsing.ProtoList;

import java.util.ArrayList;

/** A growable list of values inside a message (a repeated message or string field). */
public final class ObjectProtoList extends j_2 {
    private final ArrayList<Object> values;

    public ObjectProtoList() {
        this(new ArrayList<>(10));
    }

    private ObjectProtoList(ArrayList<Object> values) {
        this.values = values;
    }

    /** A copy that can hold capacity values (never fewer than it holds now). */
    @Override
    public ProtoList withCapacity(int capacity) {
        ArrayList<Object> copy = new ArrayList<>(Math.max(capacity, values.size()));
        copy.addAll(values);
        return new ObjectProtoList(copy);
    }

    @Override
    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public void add(int index, Object element) {
        values.add(index, element);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        return values.set(index, element);
    }

    @Override
    public Object remove(int index) {
        modCount++;
        return values.remove(index);
    }
}
