package app.rahmen;

import java.util.ArrayList;

/** The photo frame shown by a frame widget: the frame's name and the photo files put in it. */
public class RahmenUpdateEvent {
    public Object frameName;
    public Object photoPaths = new ArrayList<String>();

    /** The photo files in the frame (photoPaths), first slot first. */
    @SuppressWarnings("unchecked")
    public ArrayList<String> getPhotoNames() {
        return (ArrayList<String>) photoPaths;
    }

    public void setPhotoNames(ArrayList<String> names) {
        photoPaths = names;
    }
}
