/*
 * Defines a GraphQL query that fetches sticker records whose si_idx is in a given list, sorted by
 * ascending si_idx, along with each record's language names and file metadata. The query class
 * builds the request from QUERY_DOCUMENT and the optional siIdxList variable, then passes it to
 * OperationRequestBodyComposer. Parsing goes through SimpleOperationResponseParser into
 * responseFieldMapper, which builds Data. Data then builds each Sticker_info, and each
 * Sticker_info builds its Sticker_lang and Sticker_metum children. Every model also has a
 * marshaller that writes the same fields back in the same order.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dalnoro.apps.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * siIdxList defaults to Input.absent(), so the variable is left out of the request entirely. Only
 * this constructor property takes part in the data-class equals, hashCode and copy, because
 * variables is declared in the body.
 */
data class StickerInfoQuery(
  val siIdxList: Input<List<Int>> = Input.absent()
) : Query<StickerInfoQuery.Data, StickerInfoQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables object built once per instance below, so repeated calls do not
   * rebuild it.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
      {
    // Each call to map reads exactly one Data from the given reader, and Data reads the nested
    // lists recursively.
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload above does the
   * actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, which decides how the BPCHAR custom scalars in
   * Sticker_info are decoded.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full document and never uses automatic persisted queries. Only the scalar
   * adapters vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose between sending the document and relying on OPERATION_ID through the
   * persisted-query flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data already serves as both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. An absent input adds no key, while a defined input adds the
    // key even when its value is null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // With Input.fromNullable(listOf(3, 7)), defined is true and the map becomes {siIdxList=[3,
      // 7]}.
      if (siIdxList.defined) {
        result["siIdxList"] = siIdxList.value
      }
      return result
    }

    // Writes the same variable in serialized form. Keep it consistent with valueMap so that both
    // views of the variables agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (siIdxList.defined) {
        // A defined null value writes an explicit null list, and the server receives null.
        // Otherwise each element is written in order, so [3, 7] is written as the ints 3 and then
        // 7.
        writer.writeList("siIdxList", if (siIdxList.value != null) InputFieldWriter.ListWriter { listItemWriter ->
              siIdxList.value!!.forEach {
                listItemWriter.writeInt(it)
              }
            } else null)
      }
    }
  }

  /**
   * Holds a sticker's name in one language. lang is required and sticker_name may be null.
   */
  data class Sticker_lang(
    val __typename: String = "sticker_lang",
    val lang: String,
    val sticker_name: String?
  ) {
    /**
     * Writes fields by array position, so the order must match both RESPONSE_FIELDS and invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], lang)
        writer.writeString(RESPONSE_FIELDS[2], sticker_name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("lang", "lang", null, false, null),
        forString("sticker_name", "sticker_name", null, true, null)
      )

      /**
       * Uses !! on the non-nullable fields, so a null __typename or lang in the response throws
       * NullPointerException during parsing.
       */
      operator fun invoke(reader: ResponseReader): Sticker_lang = Sticker_lang(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          lang = reader.readString(RESPONSE_FIELDS[1])!!,
          sticker_name = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * Holds metadata entries whose four name and URL fields are all optional. Only __typename is
   * enforced with !!.
   */
  data class Sticker_metum(
    val __typename: String = "sticker_meta",
    val chat_origin_name: String?,
    val chat_upload_file_url: String?,
    val display_origin_name: String?,
    val display_upload_file_url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], chat_origin_name)
        writer.writeString(RESPONSE_FIELDS[2], chat_upload_file_url)
        writer.writeString(RESPONSE_FIELDS[3], display_origin_name)
        writer.writeString(RESPONSE_FIELDS[4], display_upload_file_url)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("chat_origin_name", "chat_origin_name", null, true,
            null),
        forString("chat_upload_file_url", "chat_upload_file_url", null, true,
            null),
        forString("display_origin_name", "display_origin_name", null, true,
            null),
        forString("display_upload_file_url", "display_upload_file_url", null,
            true, null)
      )

      operator fun invoke(reader: ResponseReader): Sticker_metum = Sticker_metum(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          chat_origin_name = reader.readString(RESPONSE_FIELDS[1]),
          chat_upload_file_url = reader.readString(RESPONSE_FIELDS[2]),
          display_origin_name = reader.readString(RESPONSE_FIELDS[3]),
          display_upload_file_url = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * Represents one sticker row. limit_yn and use_yn are typed as Any because their runtime type
   * comes from whichever adapter handles CustomType.BPCHAR.
   */
  data class Sticker_info(
    val __typename: String = "sticker_info",
    val limit_yn: Any,
    val si_idx: Int,
    val use_yn: Any,
    val img_upload_file_url: String,
    val sticker_langs: List<Sticker_lang>,
    val sticker_meta: List<Sticker_metum>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The casts work because positions 1 and 3 of RESPONSE_FIELDS are created with
        // forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, limit_yn)
        writer.writeInt(RESPONSE_FIELDS[2], si_idx)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, use_yn)
        writer.writeString(RESPONSE_FIELDS[4], img_upload_file_url)
        // Each child writes itself through its own marshaller, which mirrors the recursive reading
        // done in invoke.
        writer.writeList(RESPONSE_FIELDS[5], sticker_langs) { value, listItemWriter -> value?.forEach {
            listItemWriter.writeObject(it.marshaller())
            }
        }
        writer.writeList(RESPONSE_FIELDS[6], sticker_meta) { value, listItemWriter -> value?.forEach {
            listItemWriter.writeObject(it.marshaller())
            }
        }
      }
    }

    companion object {
      /**
       * The nullable flags here match the property types. Positions 5 and 6 are lists of objects,
       * which invoke reads item by item.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("limit_yn", "limit_yn", null, false, CustomType.BPCHAR,
            null),
        forInt("si_idx", "si_idx", null, false, null),
        forCustomType("use_yn", "use_yn", null, false, CustomType.BPCHAR,
            null),
        forString("img_upload_file_url", "img_upload_file_url", null, false,
            null),
        forList("sticker_langs", "sticker_langs", null, false, null),
        forList("sticker_meta", "sticker_meta", null, false, null)
      )

      /**
       * Both child lists and each of their items are required. A null list or a null entry fails
       * in the !! calls, so the whole row fails to parse.
       */
      operator fun invoke(reader: ResponseReader): Sticker_info = Sticker_info(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          limit_yn = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          si_idx = reader.readInt(RESPONSE_FIELDS[2])!!,
          use_yn = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          img_upload_file_url = reader.readString(RESPONSE_FIELDS[4])!!,
          sticker_langs = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
            listItemReader.readObject<Sticker_lang> { reader ->
              Sticker_lang(reader)
            }
          }!!.map { it!! },
          sticker_meta = reader.readList(RESPONSE_FIELDS[6]) { listItemReader ->
            listItemReader.readObject<Sticker_metum> { reader ->
              Sticker_metum(reader)
            }
          }!!.map { it!! }
      )
    }
  }

  /**
   * Root result that holds the matched stickers in the order the server returned them, which the
   * query asks to be ascending si_idx.
   */
  data class Data(
    val sticker_info: List<Sticker_info>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeList(RESPONSE_FIELDS[0], sticker_info) { value, listItemWriter -> value?.forEach {
            listItemWriter.writeObject(it.marshaller())
            }
        }
      }
    }

    companion object {
      /**
       * This argument map mirrors the where and order_by clauses in QUERY_DOCUMENT. The kind
       * Variable entry marks siIdxList as a reference to the operation variable of that name, not
       * a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forList("sticker_info", "sticker_info", mapOf<String, Any?>(
          "where" to mapOf<String, Any?>(
            "si_idx" to mapOf<String, Any?>(
              "_in" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "siIdxList"
              )
            )
          ),
          "order_by" to listOf<Any?>(
            mapOf<String, Any?>(
              "si_idx" to "asc"
            )
          )
        ), false, null)
      )

      /**
       * A null sticker_info list or a null element throws. An empty list gives Data with no
       * stickers.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          sticker_info = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject<Sticker_info> { reader ->
              Sticker_info(reader)
            }
          }!!.map { it!! }
      )
    }
  }

  companion object {
    /**
     * Returned by operationId() and available to the request composer when persisted queries are
     * enabled. If the query text changes, this value must change with it.
     */
    const val OPERATION_ID: String =
        "908841577ee558ea68f99e57123dc7373c8c9b704dbb9050bfa2d1540780a072"

    /**
     * The ${'$'} sequences produce a literal dollar sign inside the raw string, and trimMargin
     * strips the leading pipes. The minifier then compacts the whitespace before the document is
     * sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query StickerInfo(${'$'}siIdxList: [Int!]) {
      |  sticker_info(where: {si_idx: {_in: ${'$'}siIdxList}}, order_by: [{si_idx: asc}]) {
      |    __typename
      |    limit_yn
      |    si_idx
      |    use_yn
      |    img_upload_file_url
      |    sticker_langs {
      |      __typename
      |      lang
      |      sticker_name
      |    }
      |    sticker_meta {
      |      __typename
      |      chat_origin_name
      |      chat_upload_file_url
      |      display_origin_name
      |      display_upload_file_url
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The operation name must match the name declared in the query document, StickerInfo.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StickerInfo"
    }
  }
}
