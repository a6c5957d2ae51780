/*
 * Declares one GET endpoint that sends an RFID tag ID as a query parameter and gets back a string,
 * and builds a Retrofit client for it. Each invoke() reads the current serverAddressUrl, sets up
 * Gson with custom Date adapters and attaches an OkHttp client with fixed timeouts. So the address
 * must be set before invoking, and a later change only affects clients built afterwards.
 */
package si.garleno.rfidkeyboard.web

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import si.garleno.rfidkeyboard.supportclasses.DateDeserializer
import si.garleno.rfidkeyboard.supportclasses.DateSerializer

interface TrackISApi {

    //ENDPOINTS

    @GET("/TrackIS_Service/RFIDPairing/GetPairedValueForRfidTag")
    suspend fun getRfidTagNameForTagID(@Query("rfid") rfid: String?): Response<String>


    companion object {
        //Server address can change while app running, for that reason it needes to be variable
        var serverAddressUrl: String =""

        // Builds a new client on every call; Retrofit's baseUrl throws if serverAddressUrl cannot
        // be parsed as an HTTP URL.
        operator fun invoke(): TrackISApi {
            //Json serializer and deserializer
            val serializer = DateSerializer()
            val deserializer = DateDeserializer()

            //Gson used to deserialize objects
            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(Date::class.java, deserializer) //Custom deserializer for dates
                .registerTypeAdapter(Date::class.java, serializer) //Custom serializer
                .setLenient()
                .create()

            //Retrofit for api call building
            return Retrofit.Builder()
                .baseUrl(serverAddressUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttpClientBuilder().build())
                .build()
                .create(TrackISApi::class.java)
        }


        //Returns okHttpClientBuilder with set Timeouts
        private fun createOkHttpClientBuilder(): OkHttpClient.Builder {
            val clientBuilder = OkHttpClient.Builder()
            // Connecting and writing must finish within 4 s and reading within 10 s; the pool
            // keeps at most 5 idle connections, each dropped after 5 s idle.
            clientBuilder.connectTimeout(4000, TimeUnit.MILLISECONDS)
            clientBuilder.readTimeout(10000, TimeUnit.MILLISECONDS)
            clientBuilder.writeTimeout(4000, TimeUnit.MILLISECONDS)
            clientBuilder.connectionPool(ConnectionPool(5, 5000, TimeUnit.MILLISECONDS))
            return clientBuilder
        }
    }
}
