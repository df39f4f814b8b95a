package ZentaFen;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface for accessing the FrechetDist function of the MATLAB
 * component remotely.
 */
public interface FrechetClassRemote extends Poolable {

	/**
	 * Calls the MATLAB function FrechetDist.
	 *
	 * @param nargout number of outputs requested
	 * @param rhs input arguments
	 * @return the outputs of the function
	 * @throws java.rmi.RemoteException
	 *             since this may be called remotely
	 */

	public Object[] FrechetDist(int nargout, Object... rhs) throws RemoteException;

	/**
	 * Lets a pooled remote caller release the component's runtime; may fail with RemoteException
	 * like any remote call.
	 */
	public void dispose() throws RemoteException;

}
