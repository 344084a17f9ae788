/*
 * Runs each library piece once and prints its result. It builds an ImpuestosLocales element, opens
 * a handler connection, serves an SDK root service through an RMI registry on a free port and
 * looks it up, then queries ICommonRA.
 */
package ejemplo;

import conexion.ISdkServidor;
import conexion.TSdkArranqueRMI;
import common.sdk.TSdkEngine;
import dato.documento.comprobantes.comun.impuestoslocales.TNameSpaceImpLocal;
import log.TSQLConnectionHandler;
import velralor.licencia.ICommonRA;

import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import com.sun.jna.Memory;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;

/**
 * Example: the library pieces of 001_common on input made here, doing the Velralor server's part itself.
 */
public class Ejemplo {

	static class ServidorSdk implements ISdkServidor {
	}

	public static void main(String[] args) throws Exception {

		OMElement implocal = OMAbstractFactory.getOMFactory().createOMElement("ImpuestosLocales",
				new TNameSpaceImpLocal("implocal", "http://www.sat.gob.mx/implocal", "implocal"));
		implocal.addAttribute("version", "1.0", null);
		System.out.println("implocal: " + implocal);

		TSQLConnectionHandler handler = new TSQLConnectionHandler("jdbc:h2:mem:log", "sa", "");
		System.out.println("autocommit: " + handler.getConnection().getAutoCommit());

		// A throwaway socket on port 0 finds a free port for the registry.
		final int puerto;
		try (ServerSocket socket = new ServerSocket(0)) {
			puerto = socket.getLocalPort();
		}
		Registry registro = LocateRegistry.createRegistry(puerto);
		ServidorSdk servidor = new ServidorSdk();
		registro.bind(TSdkEngine.SERVICIO_RAIZ, UnicastRemoteObject.exportObject(servidor, 0));
		// The lambda supplies the address that the loader reads from the server interface.
		System.out.println("modulo: " + new TSdkArranqueRMI().run(() -> "127.0.0.1:" + puerto));
		// Unexporting lets the program end, since exported objects keep RMI threads alive.
		UnicastRemoteObject.unexportObject(servidor, true);
		UnicastRemoteObject.unexportObject(registro, true);

		// A zero reply from IsAuthorizedService prints as false.
		System.out.println("licencia: servicio 1 autorizado = " + (ICommonRA.INSTANCE.IsAuthorizedService(1) != 0)
				+ ", GetLicense = " + ICommonRA.INSTANCE.GetLicense(new Memory(256)));
	}

}
