/*
 * Tests the FrechetClass component end to end through FrechetDist, main, dispose and RMI export.
 * The inputs P and Q are shared by most tests, and each test reads the distance back as element
 * [0][0] of the first output. The error helper does double duty: it returns the MWException text,
 * and it fails the test if the call succeeds. Disposal and RMI tests use it to check that later
 * calls are refused.
 */
package ZentaFen;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FrechetClassTest {
	// By hand: cm = 1, through the coupling [1 1; 2 1; 3 2].
	static final double[][] P = { { 0, 0 }, { 1, 0 }, { 3, 0 } }, Q = { { 0, 0 }, { 3, 0 } };

	/**
	 * The first output arrives as a double[][]; a scalar distance is its only element.
	 */
	static double distance(Object[] result) {
		return ((double[][]) result[0])[0][0];
	}

	static String error(FrechetClass component, Object... rhs) {
		try {
			component.FrechetDist(1, rhs);
		} catch (MWException e) {
			return e.getMessage();
		}
		throw new AssertionError("no MWException");
	}

	@Test
	public void computesDistanceAndCoupling() throws MWException {
		// Asking for two outputs also returns the coupling, one row per matched index pair.
		Object[] result = new FrechetClass().FrechetDist(2, P, Q);
		assertEquals(1, distance(result), 0);
		assertArrayEquals(new double[][] { { 1, 1 }, { 2, 1 }, { 3, 2 } }, (double[][]) result[1]);
	}

	@Test
	public void callForms() throws MWException {
		FrechetClass component = new FrechetClass();
		Object[] lhs = new Object[1];
		// This form fills the caller's array in place, and its length sets how many outputs are
		// produced.
		component.FrechetDist(lhs, new Object[] { P, Q });
		assertEquals(1, distance(lhs), 0);
		// L1 gives 7 where the Euclidean norm gives 5; the quote transposes.
		List<Object> out = Arrays.asList(new Object[1]);
		component.FrechetDist(out, Arrays.asList(new int[][] { { 0, 0 } }, new int[][] { { 3, 4 } },
				"@(p, q) sum(abs(p - q)')"));
		assertEquals(7, distance(out.toArray()), 0);
		// P has two columns and the second input only one, so the call must fail.
		assertTrue(error(component, P, new int[][] { { 0 } }).contains("same number of columns"));
	}

	@Test
	public void folderOrOptions() throws Exception {
		// The temporary folder starts empty, so opening FrechetDist.m fails and the message names
		// the file.
		Path folder = Files.createTempDirectory("ZentaFen");
		assertTrue(error(new FrechetClass(folder.toString()), P, Q).contains("FrechetDist.m"));
		Files.copy(Paths.get("src/main/resources/ZentaFen/FrechetDist.m"), folder.resolve("FrechetDist.m"));
		assertEquals(1, distance(new FrechetClass(folder.toString()).FrechetDist(1, P, Q)), 0);
		// A null source here leaves the component to find the MATLAB files itself.
		MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
		assertEquals(1, distance(new FrechetClass(options).FrechetDist(1, P, Q)), 0);
		// The component must not write a source back into the caller's options.
		assertNull(options.getCtfSource());
	}

	@Test
	public void mainPrintsDistance() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		// Each point of the second curve lies 1 above its partner, so the distance is 1. Octave
		// prints an unassigned result as "ans = 1".
		FrechetClass.main(new String[] { "[0 0; 1 1; 2 2]", "[0 1; 1 2; 2 3]" });
		System.setOut(stdout);
		assertEquals("ans = 1", out.toString().trim());
	}

	@Test
	public void disposesOneOrAll() throws MWException {
		FrechetClass first = new FrechetClass(), second = new FrechetClass();
		first.dispose();
		error(first, P, Q);
		// Disposing the first instance must leave the second usable.
		second.FrechetDist(1, P, Q);
		FrechetClass.disposeAllInstances();
		error(second, P, Q);
	}

	@Test
	public void servesOverRmi() throws Exception {
		// RMI then advertises the loopback address, so the exported stub is reached locally.
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		FrechetClass component = new FrechetClass();
		// Each remote method is forwarded to the FrechetClass method with the same name and
		// parameter types, so the two interfaces must match.
		FrechetClassRemote proxy = (FrechetClassRemote) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { FrechetClassRemote.class }, (p, method, args) -> FrechetClass.class
						.getMethod(method.getName(), method.getParameterTypes()).invoke(component, args));
		// Port 0 lets RMI choose any free port.
		FrechetClassRemote remote = (FrechetClassRemote) UnicastRemoteObject.exportObject(proxy, 0);
		try {
			assertEquals(1, distance(remote.FrechetDist(1, P, Q)), 0);
			remote.dispose();
			// The dispose sent over RMI must reach the local component.
			error(component, P, Q);
		} finally {
			// Force-unexporting lets RMI drop the object even if a call is still pending.
			UnicastRemoteObject.unexportObject(proxy, true);
		}
	}
}
