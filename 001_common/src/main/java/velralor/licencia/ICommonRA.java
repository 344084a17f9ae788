/*
 * JNA binding to the native CommonRA library, loaded into INSTANCE when the interface is first
 * initialized. Each function returns an int, and several take Pointer arguments that refer to
 * caller memory; COMPANYFEATURE maps a native struct.
 */
package velralor.licencia;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public interface ICommonRA extends Library  {
	
	/**
	 * If the library cannot be found, loading throws an error when the interface is initialized.
	 */
	public static final ICommonRA INSTANCE = (ICommonRA) Native.loadLibrary("CommonRA", ICommonRA.class);
	
	public static class COMPANYFEATURE extends Structure {
		/**
		 * Marker subclass that makes JNA pass the struct as a pointer instead of by value.
		 */
		public static class ByReference extends COMPANYFEATURE implements
		Structure.ByReference {
	}

		public int unlimited = 0;
		public String rfcs = "";
		
		/**
		 * JNA lays out struct fields in this order, so it must match the native declaration, and a
		 * renamed field must be renamed here too.
		 */
		protected List<String> getFieldOrder() {
			return Arrays.asList(new String[] { "unlimited", "rfcs"});
		}
	}
	
	int IsMonoRFC();
	int IsDemo();
	
	int GetRFC(Pointer pRFC);
	int GetServicesList(Pointer pList);
	
	int GetLicense(Pointer pLicense);
	int CreateLicensingToken(Pointer pBytesToken, Pointer pStringToken);
	int CreateSecurityToken(Pointer pBytesToken, Pointer pStringToken);
	
	
	int ShowActivationWizard();
	int RevokeLicense(Pointer license);
	
	int GetSerialKey(Pointer sk);
	int UpdateRemoteAuthorization(boolean isSilent);
	int CreateToken(Pointer licenseTokenBytes, Pointer tokenStringBytes);
	
	int IsReadOnly();
	
	int IsAuthorizedService(int serviceId);

}
