/*
 * Downloads two encrypted JSON catalogues with Volley, decrypts them, parses each into category,
 * per-language category-name and item entities, and replaces the stored ringtone or wallpaper data
 * with the result. Each fetch method queues a StringCacheRequest whose success listener starts an
 * IO coroutine. That coroutine decrypts the body and hands the plain text to the matching parse
 * method, which builds all three lists and then calls the insert method on the Main dispatcher.
 * The caller learns the outcome only through dataProcessingFinished: false on request error,
 * failed decryption, parse error or database error, and true once the delete and insert both
 * return. Shared state is the single request queue, the screen width captured at construction, and
 * appEventsHelper.listOfExternalRingtonesIDs, which the ringtone parse rebuilds.
 */
package com.landetor.core.network

import android.content.Context
import android.content.res.Resources
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.core.database.livewallpapers.repository.LiveWallpaperRepository
import com.landetor.core.database.ringtones.entity.Category
import com.landetor.core.database.ringtones.entity.CategoryName
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.entity.WallpaperCategory
import com.landetor.core.database.wallpapers.entity.WallpaperCategoryName
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.utils.Utils
import com.landetor.core.utils.webrequests.StringCacheRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * As a Hilt singleton, one instance holds one RequestQueue and one screenWidth value for every
 * fetch in the app process.
 */
@Singleton
class NetworkService @Inject constructor(
    @ApplicationContext val context: Context,
    val ringtonesRepository: RingtonesRepository,
    val wallpapersRepository: WallpapersRepository,
    val liveWallpaperRepository: LiveWallpaperRepository,
    val utils : Utils,
    val decryptionHelper: DecryptionHelper,
    val appEventsHelper: AppEventsHelper
) {
    init {
        Timber.tag(NetworkService::class.java.simpleName)
    }
    /**
     * Built from the application context when the singleton is created; both fetch methods add
     * their requests to this one queue.
     */
    var requestQueue: RequestQueue = Volley.newRequestQueue(context)
    /**
     * Width in pixels from the system display metrics, read once at construction and never
     * re-read. The parse methods divide it to request image sizes: with 1080, category and
     * ringtone art ask for 216 and wallpaper thumbnails for 540.
     */
    var screenWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Initializers and init blocks run in textual order, so this block must stay below the
     * screenWidth declaration because it reads that property.
     */
    init {
        Timber.v("width $screenWidth")
    }


    //<=======================Ringtones===========================>
    fun fetchAndStoreRingtonesData(dataProcessingFinished: (Boolean) -> Unit){

        // The success listener moves work into an IO coroutine, so decryption and JSON parsing
        // stay off the thread Volley delivers responses on.
        val stringCacheRequest = StringCacheRequest(
            Request.Method.GET,
            // The system property "content.server" points the fetch at another server, e.g. the
            // stand-in of stubs/contentserver.
            System.getProperty("content.server", "https://ringtones.cdn.example") + "/ringtones.txt",
            { response ->
                CoroutineScope(Dispatchers.IO).launch {
                    Timber.i("----> responce success")
                    // A null result means decryption failed; that case reports false without
                    // parsing.
                    val decryptedResponce  = decryptionHelper.decrypt(response, "DECRYPTION_KEY_PLACEHOLDER")
                    if (decryptedResponce != null){
                        // parseRingtonesData invokes the callback itself on every path it takes,
                        // so nothing is reported here.
                        parseRingtonesData(decryptedResponce, dataProcessingFinished)
                    }else{
                        Timber.i("----> responce success failed")

                        dataProcessingFinished(false)
                    }
                }
            },
            { error ->
                dataProcessingFinished(false)
            }
        )
        // Nothing is returned from this method; the result arrives only through the callback once
        // the queue has run the request.
        requestQueue.add(stringCacheRequest)
    }

    /**
     * The JSON is an array of categories, each with a "catname" object mapping language codes to
     * names and a "contents" array of ringtones. All three lists are filled before any database
     * write, so a missing required key or a missing English name aborts with false and leaves the
     * stored ringtones untouched.
     */
    private suspend fun parseRingtonesData(response: String, dataProcessingFinished: (Boolean) -> Unit){
        // A fresh list is assigned before parsing, which drops IDs from an earlier run; IDs added
        // before a parse error stays in it.
        appEventsHelper.listOfExternalRingtonesIDs = ArrayList()
        val listOfRingtonesCategories = ArrayList<Category>()
        val listOfRingtonesCatNames = ArrayList<CategoryName>()
        val listOfRingtones = ArrayList<Ringtone>()
        try {
            val jsonArray = JSONArray(response)
            // The counter is shared by all categories and incremented before each ringtone: a
            // first category with three ringtones gets 1, 2, 3, and the next category starts at 4.
            var ringtoneGlobalOrder = 0
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val categoryId : String = jsonObject.getString("internal_id")
                val imageUrl :String = jsonObject.getString("image_url")
                val categoryImageUrl :String = utils.returnAppropriateImageUrlResolution(imageUrl, screenWidth / 5)
                // Categories without lock_type_id get subscription type 1.
                val subscriptionTypeId : Int = if(jsonObject.has("lock_type_id")) {
                    jsonObject.getInt("lock_type_id")
                } else{
                    1
                }

                // Only the first array element's id is passed to storeSingleRingtonesCatId.
                if(i == 0){
                    utils.storeSingleRingtonesCatId(categoryId)
                }

                val numberOfItems : Int = jsonObject.getInt("number_of_items")
                val primaryColor : String = jsonObject.getString("primary_color")
                val order : Int = jsonObject.getInt("order")
                listOfRingtonesCategories.add(Category(categoryId,
                                                        categoryImageUrl,
                                                        subscriptionTypeId,
                                                        numberOfItems,
                                                        primaryColor,
                                                        order))
                //add categories name
                var englishCategoryName : CategoryName? = null
                val catNames : JSONObject = jsonObject.getJSONObject("catname")
                //check if catNames has always english either throw exception
                val iter: Iterator<*> = catNames.keys()
                while (iter.hasNext()) {
                    val langCode = iter.next() as String // order is never guaranteed!
                    val categoryName = catNames.getString(langCode)

                    val catNameObject = CategoryName(langCode, categoryId, categoryName)

                    if(langCode == "en"){
                       englishCategoryName = catNameObject
                    }else{
                        listOfRingtonesCatNames.add(catNameObject)
                    }
                }
                if(englishCategoryName != null){
                    // The English name goes to index 0 of the list shared by all categories, not
                    // to the start of this category's names. After category A with en and de the
                    // list is [A-en, A-de]; after B it is [B-en, A-en, A-de, B-de].
                    listOfRingtonesCatNames.add(0, englishCategoryName)
                }else{
                    // Thrown inside the try, so it is caught below, logged, and reported as false
                    // like any JSON error.
                    throw (Exception("English name not defined in json!!!"))
                }


                //add ringtones
                val ringtones = jsonObject.getJSONArray("contents")

                for (y in 0 until ringtones.length()) {
                    ringtoneGlobalOrder ++
                    val aRingtoneObject : JSONObject = ringtones.getJSONObject(y)



                    val ringtoneId : String = aRingtoneObject.getString("internal_id")
                    val ringtoneName:String = aRingtoneObject.getString("name")

                    val aRingtoneAdditionalObject : JSONObject = aRingtoneObject.getJSONObject("additional_fields")
                    val ringtoneUrl : String = aRingtoneAdditionalObject.getString("ringtone_url")
                    // Unlike the category image, a ringtone's image_url is optional; getString on
                    // a missing key would throw and abort the parse.
                    val ringtoneImageUrl:String = if (aRingtoneObject.has("image_url")) {
                        utils.returnAppropriateImageUrlResolution(aRingtoneObject.getString("image_url"), screenWidth / 5)
                    } else{
                        ""
                    }

                    val ringtoneLicense = aRingtoneObject.getString("licence")
                    val ringtoneLicenseUrl  = aRingtoneObject.getString("licence_url")
                    val ringtoneAuthor = aRingtoneObject.getString("author")
                    val ringtoneAuthorUrl = aRingtoneObject.getString("author_url")
                    // Duration arrives in seconds and is scaled to milliseconds for formatTime: 95
                    // becomes 95000.
                    val durationSeconds = aRingtoneAdditionalObject.getLong("duration")
                    val duration = utils.formatTime(durationSeconds * 1000)

                    listOfRingtones.add(Ringtone(ringtoneId,
                        categoryId,
                        ringtoneName,
                        ringtoneUrl,
                        ringtoneImageUrl,
                        ringtoneLicense,
                        ringtoneLicenseUrl,
                        ringtoneAuthor,
                        ringtoneAuthorUrl,
                        duration,
                        ringtoneGlobalOrder))

                    // The external flag is optional; only a present and true flag adds the id to
                    // the shared list.
                    if(aRingtoneAdditionalObject.has("external")){
                        if(aRingtoneAdditionalObject.getBoolean("external")){
                            appEventsHelper.listOfExternalRingtonesIDs.add(ringtoneId)
                        }
                    }
                }
            }



        } catch (jsonException: java.lang.Exception) {
            // This catch covers JSON exceptions and the missing-English-name exception alike.
            Timber.e("dataProcessingFinished--> on parsing ${jsonException.message}")
            dataProcessingFinished(false)
            // Returning here skips the insert, so the old rows stay.
            return
        }
        // The insert runs on the Main dispatcher, so its true or false reaches the callback from
        // the main thread, while decryption and parse failures report from an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
               insertAllRingtonesDataInDatabase(
                   listOfRingtonesCategories,
                   listOfRingtonesCatNames,
                   listOfRingtones,
                   dataProcessingFinished
               )
            }
        }
    }

    /**
     * Old rows are deleted before the new ones are inserted; true is reported only when both
     * repository calls return without throwing.
     */
    suspend fun insertAllRingtonesDataInDatabase(
        listOfCategories: ArrayList<Category>,
        listOfCategoryNames: ArrayList<CategoryName>,
        listOfRingtones: ArrayList<Ringtone>,
        dataProcessingFinished: (Boolean) -> Unit
    ){
        try {
            //delete old data
            ringtonesRepository.deleteAllData()
            //save new
            ringtonesRepository.insertAllData(listOfCategories, listOfCategoryNames, listOfRingtones)
            dataProcessingFinished(true)
        }catch (tableException : Exception){
            Timber.i("dataProcessingFinished--> on database %s", tableException)
            dataProcessingFinished(false)
        }
    }

    /**
     * Clears all stored ringtone data. A failure is only logged, and no result is reported to the
     * caller.
     */
    suspend fun deleteAllRingtonesDataInDatabase(listOfCategories: ArrayList<Category>,
                                         listOfCategoryNames: ArrayList<CategoryName>,
                                         listOfRingtones: ArrayList<Ringtone>){
        try {
            ringtonesRepository.deleteAllData()
        }catch (tableException : Exception){
            Timber.i("dataProcessingFinished--> on database %s", tableException)
        }
    }

    //<=======================Wallpapers==========================>
    fun fetchAndStoreWallpapersData(dataProcessingFinished: (Boolean) -> Unit){
        // Follows the ringtone flow of decrypting in an IO coroutine, parsing, then replacing the
        // tables; the error listener logs before reporting false.
        val wallpaperDataRequest = StringCacheRequest(
            Request.Method.GET,
            "not_used",
            { response ->
                Timber.i("fetchWallpapersJsonWithVolley finishe with success-->")
                CoroutineScope(Dispatchers.IO).launch {
                    val decryptedResponse  = decryptionHelper.decrypt(response, "DECRYPTION_KEY_PLACEHOLDER")
                    if (decryptedResponse != null){
                        parseWallpaperData(decryptedResponse, dataProcessingFinished)
                    }else{
                        dataProcessingFinished(false)
                    }
                }
            },
            {
                Timber.i("fetchWallpapersJsonWithVolley Volley Error-->")
                dataProcessingFinished(false)
            }
        )
        requestQueue.add(wallpaperDataRequest)
    }

    /**
     * Uses the same category layout as the ringtone parse. Wallpapers carry two image sizes
     * instead of a duration and an external flag, and apart from the first category id nothing
     * outside the three lists is changed.
     */
    private suspend fun parseWallpaperData(response: String, dataProcessingFinished: (Boolean) -> Unit){
        val listOfWalpapersCategories = ArrayList<WallpaperCategory>()
        val listOfWallpaperCatNames = ArrayList<WallpaperCategoryName>()
        val listOfWallpapers = ArrayList<Wallpaper>()

        try {
            val jsonArray = JSONArray(response)
            // Global numbering across categories starts at 1, as for ringtones.
            var wallpaperGlobalOrder = 0
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val categoryId : String = jsonObject.getString("internal_id")
                val imageUrl :String = jsonObject.getString("image_url")
                val categoryImageUrl :String = utils.returnAppropriateImageUrlResolution(imageUrl, screenWidth / 5)
                val subscriptionTypeId : Int = if(jsonObject.has("lock_type_id")) {
                    jsonObject.getInt("lock_type_id")
                } else{
                    1
                }
                // Only the first category's id is passed to storeSingleWallpapersCatId.
                if(i == 0){
                    utils.storeSingleWallpapersCatId(categoryId)
                }

                val numberOfItems : Int = jsonObject.getInt("number_of_items")
                val primaryColor : String = jsonObject.getString("primary_color")
                val order : Int = jsonObject.getInt("order")
                listOfWalpapersCategories.add(WallpaperCategory(categoryId,
                                                                categoryImageUrl,
                                                                subscriptionTypeId,
                                                                numberOfItems,
                                                                primaryColor,
                                                                order))
                //add categories name

                var englishCategoryName : WallpaperCategoryName? = null
                val catNames : JSONObject = jsonObject.getJSONObject("catname")
                val iter: Iterator<*> = catNames.keys()
                while (iter.hasNext()) {
                    val langCode = iter.next() as String // order is never guaranteed!
                    val categoryName = catNames.getString(langCode)
                    val catNameObject = WallpaperCategoryName(langCode, categoryId, categoryName)

                    if(langCode == "en"){
                        englishCategoryName = catNameObject
                    }else{
                        listOfWallpaperCatNames.add(catNameObject)
                    }
                }
                if(englishCategoryName != null){
                    // The English name goes to index 0 of the list shared by all categories, the
                    // same placement as for ringtones.
                    listOfWallpaperCatNames.add(0, englishCategoryName)
                }else{
                    throw (Exception("English name not defined in json!!!"))
                }

                //add wallpapers
                val wallpapers: JSONArray = jsonObject.getJSONArray("contents")
                for (y in 0 until wallpapers.length()) {
                    wallpaperGlobalOrder++
                    val aWallpaperObject : JSONObject = wallpapers.getJSONObject(y)
                    val wallpaperId : String = aWallpaperObject.getString("internal_id")
                    val wallpaperName:String = aWallpaperObject.getString("name")

                    var wallpaperThumbmnailUrl = ""
                    var wallpaperHDUrl:String = ""

                    // Both sizes come from one source URL; with a width of 1080 the thumbnail asks
                    // for 540 and the HD image for 1080. Without image_url both variables keep
                    // their initial values.
                    if (aWallpaperObject.has("image_url")) {
                        val wallpaperImageUrl:String = aWallpaperObject.getString("image_url")
                        wallpaperThumbmnailUrl = utils.returnAppropriateImageUrlResolution(wallpaperImageUrl, screenWidth / 2)
                        wallpaperHDUrl = utils.returnAppropriateImageUrlResolution(wallpaperImageUrl, screenWidth)
                    }

                    val wallpaperLicense = aWallpaperObject.getString("licence")
                    val wallpaperLicenseUrl  = aWallpaperObject.getString("licence_url")
                    val wallpaperAuthor = aWallpaperObject.getString("author")
                    val wallpaperAuthorUrl = aWallpaperObject.getString("author_url")

                    listOfWallpapers.add(Wallpaper(wallpaperId,
                                        categoryId,
                                        wallpaperName,
                                        wallpaperThumbmnailUrl,
                                        wallpaperHDUrl,
                                        wallpaperLicense,
                                        wallpaperLicenseUrl,
                                        wallpaperAuthor,
                                        wallpaperAuthorUrl,
                                        wallpaperGlobalOrder ))
                }
            }
        } catch (jsonException: Exception) {
            // Any exception from the loop, including the missing English name, ends up here.
            Timber.e("Error while parsing wallpapers ${jsonException.message}")
            dataProcessingFinished(false)
            return
        }
        // As for ringtones, the database replacement runs on the Main dispatcher, and the callback
        // is invoked from there.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                insertAllWallpapersDataInDatabase(
                    listOfWalpapersCategories,
                    listOfWallpaperCatNames,
                    listOfWallpapers,
                    dataProcessingFinished
                )
            }
        }
    }

    /**
     * Deletes the old wallpaper rows and then inserts the new lists; true is reported only if
     * neither call throws. Unlike the ringtone version, the exception is not logged.
     */
    suspend fun insertAllWallpapersDataInDatabase(
        listOfCategories: ArrayList<WallpaperCategory>,
        listOfCategoryNames: ArrayList<WallpaperCategoryName>,
        listOfWallpapers: ArrayList<Wallpaper>,
        dataProcessingFinished: (Boolean) -> Unit
    ){
        try {
            //delete old data
            wallpapersRepository.deleteAllData()
            wallpapersRepository.insertAllData(listOfCategories, listOfCategoryNames, listOfWallpapers)
            dataProcessingFinished(true)
        }catch (tableException : Exception){
            dataProcessingFinished(false)
        }
    }
}
