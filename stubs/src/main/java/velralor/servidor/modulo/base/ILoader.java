// Stand-in for the Velralor server's interface (the host, not rebuilt): how it loads a module.
package velralor.servidor.modulo.base;

import velralor.servidor.base.IServidorVelralor;

public interface ILoader {

	IServidorModulo run(IServidorVelralor aServidor) throws Exception;

}
