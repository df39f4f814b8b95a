// Stand-in for the MATLAB Runtime's javabuilder (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Opens one of the component's MATLAB files by name. */
public interface MWCtfSource {
	InputStream open(String file) throws IOException;
}
