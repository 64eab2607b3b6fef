package elravo.care.features.settings.repo

import com.google.gson.reflect.TypeToken

import java.util.HashMap

// Gson type token for deserializing a String-to-String map
class StringMapTypeToken : TypeToken<HashMap<String, String>>()
