package ZentaFen;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates MCR instances for the ZentaFen component.
 */
public class ZentaFenMCRFactory {

	// Component Identifier
	private static final String sComponentId = "FrechetLib_46995B041E10AFCC2458393B0066ACD3";

	// Component name
	private static final String sComponentName = "ZentaFen";

	/**
	 * This static method returns an instance of the MCR created according
	 * to the specified options. If the options have no CTF source, the
	 * default CTF source is used.
	 * 
	 * @param componentOptions Options specific to the component.
	 * @return An instance of the component MCR.
	 * @throws MWException An error has occurred while creating the MCR.
	 */
	public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
		// Options lacking a CTF source are copied before the default source is set, so the
		// caller's object is never modified.
		if (null == componentOptions.getCtfSource()) {
			componentOptions = new MWComponentOptions(componentOptions);
			componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
		}
		return MWMCR.newInstance(componentOptions, ZentaFenMCRFactory.class, sComponentName, sComponentId,
				new int[] { 9, 0, 0 });
	}

	/**
	 * This static method returns an instance of the MCR created according
	 * to the default options.
	 * 
	 * @return An instance of the component MCR.
	 * @throws MWException An error has occurred while creating the MCR.
	 */
	public static MWMCR newInstance() throws MWException {
		// The default options extract to the cache and load the CTF through this class's class
		// loader.
		return newInstance(sDefaultComponentOptions);
	}

	private ZentaFenMCRFactory() {
		// Never called.
	}

	/**
	 * Declared after the methods but still set during static initialization, before any call from
	 * outside the class can reach newInstance.
	 */
	private static final MWComponentOptions sDefaultComponentOptions = new MWComponentOptions(
			MWCtfExtractLocation.EXTRACT_TO_CACHE, new MWCtfClassLoaderSource(ZentaFenMCRFactory.class));

}
