// Stand-in for the MATLAB Runtime's javabuilder (see README).
package com.mathworks.toolbox.javabuilder;

/** Octave runs the MATLAB source in place, so nothing is extracted. */
public class MWCtfExtractLocation {
	public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

	public MWCtfExtractLocation(String path) {
	}
}
