// Stand-in for the MATLAB Runtime's javabuilder (see README).
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions {
	private MWCtfSource fCtfSource;

	public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource) {
		fCtfSource = ctfSource;
	}

	public MWComponentOptions(MWComponentOptions options) {
		this(null, options.fCtfSource);
	}

	public MWCtfSource getCtfSource() {
		return fCtfSource;
	}

	public void setCtfSource(MWCtfSource ctfSource) {
		fCtfSource = ctfSource;
	}
}
