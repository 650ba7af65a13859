package app.files

import com.galnerel.edit.studio.bean.IconConfig

/** The studio's pack list holds the packs' configs themselves (HomeActivity's adapter shows them). */
typealias ConfigMetadata = IconConfig
