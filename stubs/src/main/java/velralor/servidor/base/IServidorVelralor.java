// Stand-in for the Velralor server's interface (the host, not rebuilt): only what the loader calls.
package velralor.servidor.base;

public interface IServidorVelralor {

	String getDireccionIP();

}
