package common.sdk;

import java.rmi.Naming;

/**
 * The SDK's engine reached over RMI: its root service, looked up on this machine or at the server's address.
 */
public class TSdkEngine implements ISdkEngine {

	public static final String SERVICIO_RAIZ = "SdkServidor";
	
	private String direccionIP;
	private Object rootService = null;
	
	public TSdkEngine(String aDireccionIP) {
		direccionIP = aDireccionIP;
	}
	
	public void run(boolean aLocal) throws Exception {
		
		rootService = Naming.lookup("//" + (aLocal ? "localhost" : direccionIP) + "/" + SERVICIO_RAIZ);
		
	}

	public Object getRootService() {
		return rootService;
	}

}
