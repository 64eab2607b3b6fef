package elravo.care.features.settings.repo

import com.google.gson.reflect.TypeToken

import elravo.care.features.onboarding.network.response.activation.PatientPlanData

// Gson type token for deserializing PatientPlanData
class PatientPlanTypeToken : TypeToken<PatientPlanData>()
