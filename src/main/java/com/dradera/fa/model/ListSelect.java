package com.dradera.fa.model;

import java.io.File;

/**
 * One image file of the grid and whether it is ticked for restore.
 */
public class ListSelect {
    private boolean select;
    private File path;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public File getPath() {
        return path;
    }

    public void setPath(File path) {
        this.path = path;
    }
}
