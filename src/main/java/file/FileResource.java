package file;

import java.io.File;

import resource.Resource;

/** A file handed on as it is, as a decoded resource: Glide's file resource under this name. */
public final class FileResource extends com.bumptech.glide.load.resource.file.FileResource implements Resource<File> {
    public FileResource(File file) {
        super(file);
    }
}
