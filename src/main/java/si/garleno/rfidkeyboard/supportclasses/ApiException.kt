package si.garleno.rfidkeyboard.supportclasses

import java.io.IOException

//Exceptions for api calls
class ApiException(message: String) : IOException(message)
