/*
 * Exposes one compiled MATLAB function to Java through instances bound to a runtime (MCR) created
 * by ZentaFenMCRFactory. Every public constructor funnels into the private one, which registers
 * the instance in a static set guarded by the class lock. dispose and disposeAllInstances take
 * instances back out of that set. The FrechetDist overloads hand their arguments to the runtime
 * with one shared signature, and main runs the same function as a standalone program.
 */
package ZentaFen;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MATLAB component class that gives Java access to the FrechetDist function.
 */
public class FrechetClass extends MWComponentInstance<FrechetClass> {

	/**
	 * Every read and write synchronizes on FrechetClass.class, since instances may be built and
	 * disposed on different threads.
	 */
	private static final Set<Disposable> sInstances = new HashSet<>();

	private static final MWFunctionSignature sFrechetDistSignature = new MWFunctionSignature(2, false,
			"FrechetDist", 3, false);

	/**
	 * Registration happens only after super(mcr) returns, so a failed construction leaves no entry
	 * behind.
	 */
	private FrechetClass(MWMCR mcr) throws MWException {
		super(mcr);

		synchronized (FrechetClass.class) {
			sInstances.add(this);
		}

	}

	public FrechetClass() throws MWException {
		this(ZentaFenMCRFactory.newInstance());
	}

	private static MWComponentOptions getPathToComponentOptions(String path) {
		return new MWComponentOptions(new MWCtfExtractLocation(path), new MWCtfDirectorySource(path));
	}

	/**
	 * The same path serves as both the extraction location and the CTF directory source.
	 */
	public FrechetClass(String path) throws MWException {
		this(ZentaFenMCRFactory.newInstance(getPathToComponentOptions(path)));
	}

	public FrechetClass(MWComponentOptions componentOptions) throws MWException {
		this(ZentaFenMCRFactory.newInstance(componentOptions));
	}

	@Override
	public void dispose() {
		try {
			// The finally block removes the instance from the registry even when runtime disposal
			// throws.
			super.dispose();
		} finally {
			synchronized (FrechetClass.class) {
				sInstances.remove(this);
			}
		}
	}

	public static void main(String[] args) {
		try {
			MWMCR mcr = ZentaFenMCRFactory.newInstance();
			mcr.runMain(sFrechetDistSignature, args);
			mcr.dispose();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public static void disposeAllInstances() {
		synchronized (FrechetClass.class) {
			// dispose() removes each instance from the set, so iterate over a copy
			for (Disposable disposable : new ArrayList<>(sInstances)) {
				disposable.dispose();
			}
			sInstances.clear();
		}
	}

	public void FrechetDist(List lhs, List rhs) throws MWException {
		fMCR.invoke(lhs, rhs, sFrechetDistSignature);
	}

	/**
	 * Arrays.asList writes through, so outputs placed by invoke appear in the caller's lhs array.
	 */
	public void FrechetDist(Object[] lhs, Object[] rhs) throws MWException {
		fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sFrechetDistSignature);
	}

	public Object[] FrechetDist(int nargout, Object... rhs) throws MWException {
		// The output array is sized to nargout, so nargout 1 yields a one-element array filled
		// through the list view.
		Object[] lhs = new Object[nargout];
		fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sFrechetDistSignature),
				sFrechetDistSignature);
		return lhs;
	}
}
