// Stand-in for the Velralor server's interface (the host, not rebuilt): a loaded module.
package velralor.servidor.modulo.base;

public interface IServidorModulo extends java.rmi.Remote {
}
