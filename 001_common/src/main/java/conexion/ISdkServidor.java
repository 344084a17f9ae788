package conexion;

import velralor.servidor.modulo.base.IServidorModulo;

/**
 * The SDK's root service, as the Velralor server sees the module.
 */
public interface ISdkServidor extends IServidorModulo {

}
