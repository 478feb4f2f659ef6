/*
 * Maps the schema's GraphQL scalar names to the Kotlin classes Apollo uses for their values.
 */
package com.dalnoro.apps.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },
  BPCHAR {
    override fun typeName(): String = "bpchar"

    // bpchar and timestamp map to kotlin.Any, so their generated fields have no specific Kotlin
    // type.
    override fun className(): String = "kotlin.Any"
  },
  TIMESTAMP {
    override fun typeName(): String = "timestamp"

    override fun className(): String = "kotlin.Any"
  }
}
