/*
 * Abstract loader that starts an SDK engine and keeps its root service as the module's server.
 * run() starts the engine through iniciaMotorRMI and returns the root service cast to a module
 * server. sdkMotor starts null, so a subclass must assign it before run() is called.
 */
package conexion;

import common.sdk.ISdkEngine;
import common.sdk.TSdkEngine;

import velralor.servidor.base.IServidorVelralor;
import velralor.servidor.modulo.base.ILoader;
import velralor.servidor.modulo.base.IServidorModulo;

public abstract class TSdkArranque implements ILoader {

	protected static TSdkArranque sdkArranque = null;
	protected TSdkEngine sdkMotor = null;					
	protected ISdkServidor sdkServidor = null;
	
	public ISdkServidor getSdkServidor() {
		return sdkServidor;
	}
	
	/**
	 * Starts the given engine with run(true) and stores its root service; the sdkMotor field is
	 * not used or changed here.
	 */
	public void iniciaMotorLocal(ISdkEngine aSdkMotor) throws Exception {
		
		aSdkMotor.run(true);
		sdkServidor = (ISdkServidor) aSdkMotor.getRootService();
		
	}

	public void iniciaMotorRMI(String aIP) throws Exception {
			
    	sdkMotor.run(false);
    	
    	sdkServidor = (ISdkServidor) sdkMotor.getRootService();
		
	}

	
	public IServidorModulo run(IServidorVelralor aServidor) throws Exception {

		iniciaMotorRMI(aServidor.getDireccionIP());
		
		return (IServidorModulo) sdkMotor.getRootService();

	}

}
