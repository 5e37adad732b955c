package com.telririx.doclib.dao;

/**
 * A stored root-file record: the folder that picked documents are copied into.
 */
public class RootFile {
    private long id;
    private String basePath;

    public RootFile(long id, String basePath) {
        this.id = id;
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }
}
