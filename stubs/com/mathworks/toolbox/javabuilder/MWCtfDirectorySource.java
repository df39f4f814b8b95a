// Stand-in for the MATLAB Runtime's javabuilder (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;

public class MWCtfDirectorySource implements MWCtfSource {
	private final String fPath;

	public MWCtfDirectorySource(String path) {
		fPath = path;
	}

	@Override
	public InputStream open(String file) throws IOException {
		return new FileInputStream(Paths.get(fPath, file).toFile());
	}
}
