// Stand-in for the MATLAB Runtime's javabuilder (see README).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

public abstract class MWComponentInstance<T> implements Disposable {
	protected final MWMCR fMCR;

	protected MWComponentInstance(MWMCR mcr) {
		fMCR = mcr;
	}

	@Override
	public void dispose() {
		fMCR.dispose();
	}
}
