/* Stand-in for the native licence library CommonRA, which can't be had: it always refuses.
   No licence, demo and read-only, no service authorized; every call that would give or
   change a licence, token, RFC, serial key or list returns an error and writes nothing. */
#define ERROR_SIN_LICENCIA -1

int IsMonoRFC(void) { return 0; }
int IsDemo(void) { return 1; }
int IsReadOnly(void) { return 1; }
int IsAuthorizedService(int serviceId) { return 0; }

int GetRFC(void *pRFC) { return ERROR_SIN_LICENCIA; }
int GetServicesList(void *pList) { return ERROR_SIN_LICENCIA; }
int GetLicense(void *pLicense) { return ERROR_SIN_LICENCIA; }
int CreateLicensingToken(void *pBytesToken, void *pStringToken) { return ERROR_SIN_LICENCIA; }
int CreateSecurityToken(void *pBytesToken, void *pStringToken) { return ERROR_SIN_LICENCIA; }
int ShowActivationWizard(void) { return ERROR_SIN_LICENCIA; }
int RevokeLicense(void *license) { return ERROR_SIN_LICENCIA; }
int GetSerialKey(void *sk) { return ERROR_SIN_LICENCIA; }
int UpdateRemoteAuthorization(int isSilent) { return ERROR_SIN_LICENCIA; }
int CreateToken(void *licenseTokenBytes, void *tokenStringBytes) { return ERROR_SIN_LICENCIA; }
