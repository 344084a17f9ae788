/*
 * Checks four pieces separately: the RMI loader against a registry started in the test,
 * TSQLConnectionHandler on an in-memory H2 database, the XML output and equality of
 * TNameSpaceImpLocal, and the answers of ICommonRA. Each test builds what it uses, and the RMI
 * test releases its registry and object.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import conexion.ISdkServidor;
import conexion.TSdkArranqueRMI;
import common.sdk.TSdkEngine;
import dato.documento.comprobantes.comun.impuestoslocales.TNameSpaceImpLocal;
import log.TSQLConnectionHandler;
import velralor.licencia.ICommonRA;
import velralor.servidor.modulo.base.IServidorModulo;

import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;

import com.sun.jna.Memory;

import org.apache.axiom.om.OMAbstractFactory;
import org.junit.Test;

/**
 * The SDK loader and the library pieces of 001_common.
 */
public class LibraryTest {

	/**
	 * This class has no methods; because ISdkServidor extends Remote, it can be exported and
	 * bound.
	 */
	static class ServidorSdk implements ISdkServidor {
	}

	@Test
	public void loaderReturnsRootServiceBoundAtServerAddress() throws Exception {
		int puerto;
		// Binding port 0 lets the system choose a free port, which is read and then released for
		// the registry.
		try (ServerSocket socket = new ServerSocket(0)) {
			puerto = socket.getLocalPort();
		}
		Registry registro = LocateRegistry.createRegistry(puerto);
		ServidorSdk servidor = new ServidorSdk();
		Remote stub = UnicastRemoteObject.exportObject(servidor, 0);
		try {
			registro.bind(TSdkEngine.SERVICIO_RAIZ, stub);
			TSdkArranqueRMI loader = new TSdkArranqueRMI();
			// The lambda implements the server interface's only method, giving the address as host
			// and port.
			IServidorModulo modulo = loader.run(() -> "127.0.0.1:" + puerto);
			// A looked-up stub equals the exported one, because RMI stubs compare by remote
			// reference.
			assertEquals(stub, modulo);
			assertSame(loader.getSdkServidor(), modulo);
		} finally {
			// Unexporting both frees the port and the RMI threads for later tests.
			UnicastRemoteObject.unexportObject(servidor, true);
			UnicastRemoteObject.unexportObject(registro, true);
		}
	}

	@Test
	public void connectionHandlerGivesNonAutocommitConnectionClosingThePreviousOne() throws Exception {
		TSQLConnectionHandler handler = new TSQLConnectionHandler("jdbc:h2:mem:log", "sa", "");
		Connection primera = handler.getConnection();
		assertFalse(primera.getAutoCommit());
		Connection segunda = handler.getConnection();
		// Asking again must close the earlier connection and give a new, open one.
		assertTrue(primera.isClosed());
		assertFalse(segunda.isClosed());
	}

	@Test
	public void implocalElementSerializesWithPrefixAndUri() {
		TNameSpaceImpLocal ns = new TNameSpaceImpLocal("implocal", "http://www.sat.gob.mx/implocal", "implocal");
		String xml = OMAbstractFactory.getOMFactory().createOMElement("ImpuestosLocales", ns).toString();
		assertTrue(xml, xml.startsWith("<implocal:ImpuestosLocales xmlns:implocal=\"http://www.sat.gob.mx/implocal\""));
		// Equality must hold only when both the URI and the second argument match.
		assertTrue(ns.equals("http://www.sat.gob.mx/implocal", "implocal"));
		assertFalse(ns.equals("http://www.sat.gob.mx/implocal", "otro"));
		assertFalse(ns.equals("http://otro", "implocal"));
	}

	@Test
	public void licenceRefusesServiceAndLicense() {
		assertEquals(0, ICommonRA.INSTANCE.IsAuthorizedService(1));
		Memory licencia = new Memory(16);
		// The buffer is zeroed first, so a zero first long shows that the call wrote nothing
		// there.
		licencia.clear();
		assertNotEquals(0, ICommonRA.INSTANCE.GetLicense(licencia));
		assertEquals(0, licencia.getLong(0));
	}

}
