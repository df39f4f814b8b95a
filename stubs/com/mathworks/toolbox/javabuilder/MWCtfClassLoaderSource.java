// Stand-in for the MATLAB Runtime's javabuilder (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Reads the MATLAB files as resources beside a class. */
public class MWCtfClassLoaderSource implements MWCtfSource {
	private final Class<?> fClass;

	public MWCtfClassLoaderSource(Class<?> cls) {
		fClass = cls;
	}

	@Override
	public InputStream open(String file) throws IOException {
		InputStream in = fClass.getResourceAsStream(file);
		if (in == null) {
			throw new FileNotFoundException(file);
		}
		return in;
	}
}
