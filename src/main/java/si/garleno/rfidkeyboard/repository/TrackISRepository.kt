/*
 * Looks up an RFID tag's name by its ID through the given API, inside the inherited apiRequest
 * wrapper, which is declared to throw ApiException.
 */
package si.garleno.rfidkeyboard.repository

import si.garleno.rfidkeyboard.supportclasses.ApiException
import si.garleno.rfidkeyboard.supportclasses.SafeApiRequest
import si.garleno.rfidkeyboard.web.TrackISApi

class TrackISRepository(private val api: TrackISApi) : SafeApiRequest() {

    @Throws(ApiException::class)
    suspend fun getRfidTagNameForTagID(rfid: String?) : String {
        return apiRequest { api.getRfidTagNameForTagID(rfid) }
    }
}
