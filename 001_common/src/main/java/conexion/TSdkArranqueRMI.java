package conexion;

import common.sdk.TSdkEngine;

/**
 * The loader that the Velralor server instantiates: the SDK's engine over RMI at the server's address.
 */
public class TSdkArranqueRMI extends TSdkArranque {

	public void iniciaMotorRMI(String aIP) throws Exception {
		
		// Set before the superclass start runs, so that the engine exists by then.
		sdkMotor = new TSdkEngine(aIP);
		super.iniciaMotorRMI(aIP);
		
	}

}
