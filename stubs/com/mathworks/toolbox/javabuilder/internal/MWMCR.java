// Stand-in for the MATLAB Runtime's javabuilder (see README).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

/** Runs the component's MATLAB functions on GNU Octave (octave-cli). */
public class MWMCR {
	private final MWCtfSource fCtfSource;
	private volatile boolean fDisposed;

	private MWMCR(MWCtfSource ctfSource) {
		fCtfSource = ctfSource;
	}

	public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String componentName,
			String componentId, int[] version) {
		return new MWMCR(options.getCtfSource());
	}

	public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
		return Arrays.asList(rhs);
	}

	/**
	 * In this stub each output is a double[][] parsed from Octave's mat2str text, unlike
	 * javabuilder, which returns MWArray objects.
	 */
	public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
		StringJoiner outputs = new StringJoiner(",", "[", "] = ");
		StringBuilder show = new StringBuilder();
		for (int i = 0; i < lhs.size(); i++) {
			outputs.add("o" + i);
			show.append("\ndisp(mat2str(o" + i + ", 17))");
		}
		String[] lines = run(signature, (lhs.isEmpty() ? "" : outputs) + call(signature, rhs) + ";" + show).split("\n");
		for (int i = 0; i < lhs.size(); i++) {
			String[] rows = lines[i].replaceAll("[\\[\\]]", "").split(";");
			double[][] value = new double[rows.length][];
			for (int r = 0; r < rows.length; r++) {
				value[r] = Arrays.stream(rows[r].trim().split(" ")).mapToDouble(Double::parseDouble).toArray();
			}
			lhs.set(i, value);
		}
	}

	public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
		System.out.print(run(signature, call(signature, Arrays.asList(args))));
	}

	public void dispose() {
		fDisposed = true;
	}

	private static String call(MWFunctionSignature signature, List<?> rhs) {
		StringJoiner inputs = new StringJoiner(",", signature.fName + "(", ")");
		rhs.forEach(input -> inputs.add(literal(input)));
		return inputs.toString();
	}

	private static String literal(Object value) {
		if (value instanceof String) {
			return "'" + ((String) value).replace("'", "''") + "'";
		}
		if (!value.getClass().isArray()) {
			return value.toString();
		}
		StringJoiner items = new StringJoiner(value.getClass().getComponentType().isArray() ? ";" : ",", "[", "]");
		for (int i = 0; i < Array.getLength(value); i++) {
			items.add(literal(Array.get(value, i)));
		}
		return items.toString();
	}

	/**
	 * Each call here starts a new octave-cli process that runs the .m source, whereas javabuilder
	 * runs it in the MATLAB Runtime.
	 */
	private String run(MWFunctionSignature signature, String call) throws MWException {
		if (fDisposed) {
			throw new MWException("The runtime has been disposed");
		}
		try (InputStream source = fCtfSource.open(signature.fName + ".m")) {
			Process octave = new ProcessBuilder("octave-cli", "-q", "--eval",
					new String(source.readAllBytes()) + "\n" + call).start();
			String out = new String(octave.getInputStream().readAllBytes());
			String err = new String(octave.getErrorStream().readAllBytes());
			if (octave.waitFor() != 0) {
				throw new MWException(err.replaceAll("(?m)^error: ignoring const execution_exception.*\n?", "").trim());
			}
			return out;
		} catch (IOException | InterruptedException e) {
			throw new MWException(e.toString());
		}
	}
}
