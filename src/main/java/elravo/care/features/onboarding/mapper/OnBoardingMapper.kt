/*
 * Converts onboarding network responses into realm entities: client branding data, goal targets,
 * therapy languages and policy members. Each mapper builds new entity objects with apply and
 * copies values into them. Only the client mapper has a side effect, storing a rewards URL in
 * ElravoPreferences before building its entity. The list mappers keep source order and return an
 * empty list for empty input.
 */
package elravo.care.features.onboarding.mapper

import elravo.care.features.home.realm.entity.MediaEntity
import elravo.care.features.onboarding.network.response.activation.PatientClientData
import elravo.care.features.onboarding.network.response.activation.Proposer
import elravo.care.features.onboarding.network.response.activation.TherapyLanguageData
import elravo.care.features.onboarding.network.response.targets.TargetResponse
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.onboarding.realm.entity.TargetEntity
import elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity
import elravo.care.preferences.ElravoPreferences

/**
 * Accepts a null receiver: every scalar field then becomes null and every media slot still gets an
 * empty MediaEntity, so callers always receive a non-null ClientEntity.
 */
fun PatientClientData?.toClientEntity(): ClientEntity {
    val rewardsUrl = this?.rewards_url
    // The literal text "null" and the empty string count as absent, so a rewards URL stored
    // earlier is kept; for example rewards_url "null" leaves the preference untouched.
    if (rewardsUrl != null && rewardsUrl != "null" && rewardsUrl != "") {
        ElravoPreferences().mchiRewardsUrl = rewardsUrl

    }
    return ClientEntity().apply {
        // The this@toClientEntity label is needed because inside apply a bare name like id would
        // resolve to the entity's own property instead of the source's.
        id = this@toClientEntity?.id
        title = this@toClientEntity?.title
        detailed_text = this@toClientEntity?.detailed_text
        privacy_policy_url = this@toClientEntity?.privacy_policy_url
        support_email_id = this@toClientEntity?.support_email_id
        support_phone_number = this@toClientEntity?.support_phone_number
        ampm_format = this@toClientEntity?.ampm_format
        // For logo, banner and colored logo, each field is assigned through a safe call, so
        // missing source media writes explicit nulls into the new MediaEntity.
        logo_media = MediaEntity().apply {
            id = this@toClientEntity?.logo_media?.id
            title = this@toClientEntity?.logo_media?.title
            detailed_text = this@toClientEntity?.logo_media?.detailed_text
            path = this@toClientEntity?.logo_media?.path
            mime = this@toClientEntity?.logo_media?.mime
            type = this@toClientEntity?.logo_media?.type
        }
        banner_media = MediaEntity().apply {
            id = this@toClientEntity?.banner_media?.id
            title = this@toClientEntity?.banner_media?.title
            detailed_text = this@toClientEntity?.banner_media?.detailed_text
            path = this@toClientEntity?.banner_media?.path
            mime = this@toClientEntity?.banner_media?.mime
            type = this@toClientEntity?.banner_media?.type
        }
        colored_logo_media = MediaEntity().apply {
            id = this@toClientEntity?.colored_logo_media?.id
            title = this@toClientEntity?.colored_logo_media?.title
            detailed_text = this@toClientEntity?.colored_logo_media?.detailed_text
            path = this@toClientEntity?.colored_logo_media?.path
            mime = this@toClientEntity?.colored_logo_media?.mime
            type = this@toClientEntity?.colored_logo_media?.type
        }
        dark_logo_media = MediaEntity().apply {
            // The dark and logging media differ: fields are set only when the source media exists,
            // otherwise the MediaEntity keeps whatever defaults its constructor gives.
            this@toClientEntity?.dark_logo_media?.let { media ->
                id = media.id
                title = media.title
                detailed_text = media.detailed_text
                path = media.path
                mime = media.mime
                type = media.type
            }
        }
        dark_banner_media = MediaEntity().apply {
            this@toClientEntity?.dark_banner_media?.let { media ->
                id = media.id
                title = media.title
                detailed_text = media.detailed_text
                path = media.path
                mime = media.mime
                type = media.type
            }
        }
        dark_colored_logo_media = MediaEntity().apply {
            this@toClientEntity?.dark_colored_logo_media?.let { media ->
                id = media.id
                title = media.title
                detailed_text = media.detailed_text
                path = media.path
                mime = media.mime
                type = media.type
            }
        }

        banner_media_logging_light = MediaEntity().apply {
            this@toClientEntity?.banner_media_logging_light?.let { media ->
                id = media.id
                title = media.title
                detailed_text = media.detailed_text
                path = media.path
                mime = media.mime
                type = media.type
            }
        }
        banner_media_logging_dark = MediaEntity().apply {
            this@toClientEntity?.banner_media_logging_dark?.let { media ->
                id = media.id
                title = media.title
                detailed_text = media.detailed_text
                path = media.path
                mime = media.mime
                type = media.type
            }
        }
    }
}

fun TargetResponse.toTargetEntities(): List<TargetEntity> {
    // Each goal becomes one entity in the same order; if a goal field is null, toString stores the
    // text "null" rather than an empty string.
    return this.targetData.goals.map {
        TargetEntity().apply {
            target = it.target.toString()
            targetType = it.type.toString()
            completed = it.completed.toString()
        }
    }
}


fun List<TherapyLanguageData>.toTherapyLanguageEntities(): List<TherapyLanguageEntity> {
    // One entity per language, copying only id and name; return@map just yields the entity as the
    // lambda's result.
    return this.map { therapy ->
        val entity = TherapyLanguageEntity()
        entity.languageId = therapy.id
        entity.languageName = therapy.name
        return@map entity
    }
}

/**
 * One member of the patient's insurance policy, as the policy data of the profile lists it.
 */
fun Proposer.toPolicyMemberEntity(): PolicyMemberEntity {
    // Same-named fields go through the this@ label so they read the Proposer, not the entity being
    // built; name and relation come from customerDetails, patient id, phone and therapy from
    // patientData, each null when that nested object is absent.
    return PolicyMemberEntity().apply {
        customerId = this@toPolicyMemberEntity.customerId
        emailId = email
        name = customerDetails?.name
        relation = customerDetails?.relation
        patientId = patientData?.id
        phoneNumber = patientData?.phone
        therapyName = patientData?.therapyTitle
        policyNumber = this@toPolicyMemberEntity.policyNumber
        isVerified = this@toPolicyMemberEntity.isVerified
        isDmp = this@toPolicyMemberEntity.isDmp
    }
}
