/*
 * Defines a GraphQL query that fetches `contents_info` rows whose `ci_idx` is in a given list of
 * integers, together with each row's `contents_langs` entries. The optional `ciIdxList` input
 * becomes the request's variables. `composeRequestBody` sends the variables with the operation's
 * document, name and id. A response is read top-down through `Data`, `Contents_info` and
 * `Contents_lang`, each reading its fields by position from its own `RESPONSE_FIELDS` array. Each
 * class's `marshaller` writes the same fields back in the same order.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dalnoro.apps.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `ciIdxList` defaults to `Input.absent()`, which leaves the variable out of the request entirely.
 * That is different from an input that is defined with a null value. Because `variables` is not a
 * constructor parameter, data-class equality and copying depend only on `ciIdxList`.
 */
data class ContentsInfoQuery(val ciIdxList: Input<List<Int>> = Input.absent()) : Query<ContentsInfoQuery.Data, ContentsInfoQuery.Data, Operation.Variables> {
  companion object {
    /**
     * This id is sent instead of the document when persisted-query mode is requested through the
     * three-argument `composeRequestBody`.
     */
    const val OPERATION_ID: String =
        "31d4faaa59c416c54b9154e472c339973a3b9b5d20de79a557bb06f8571bfbaf"

    /**
     * The document is minified once, when the companion is initialised. `trimMargin` strips the
     * leading `|` markers, and `${'$'}` emits a literal dollar sign so that Kotlin does not treat
     * `$ciIdxList` as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query ContentsInfo(${'$'}ciIdxList: [Int!]) {
        |  contents_info(where: {ci_idx: {_in: ${'$'}ciIdxList}}) {
        |    __typename
        |    ci_idx
        |    start_dt
        |    end_dt
        |    open_dt
        |    thum_width_img_upload_file_url
        |    schedule_display_yn
        |    use_yn
        |    del_yn
        |    contents_langs {
        |      __typename
        |      title
        |      lang
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name must match the `query ContentsInfo` name in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContentsInfo"
    }
  }

  /**
   * Marked transient so it is skipped by Java serialization. It reads `ciIdxList` from the
   * enclosing query on every call rather than capturing a copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key is present only when the input is defined. For example, `Input.optional(listOf(3,
    // 7))` gives `{"ciIdxList": [3, 7]}`, while an absent input gives an empty map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (ciIdxList.defined) {
        result["ciIdxList"] = ciIdxList.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (ciIdxList.defined) {
          // If the input is defined but its value is null, `let` is skipped and `writeList`
          // receives a null list writer rather than an empty list.
          writer.writeList("ciIdxList", ciIdxList.value?.let { iterator ->
            object : InputFieldWriter.ListWriter {
              override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                // Integers are written in list order, and duplicates are kept as given.
                iterator.forEach { listItemWriter.writeInt(it) }
              }
            }
          })
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Each call creates a new mapper that starts reading at `Data`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  /**
   * Every `parse` overload ends up here. The ByteString variants wrap their bytes in a fresh
   * `Buffer`, and the variants without adapters pass `ScalarTypeAdapters.DEFAULT`.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both of the shorter overloads send the full query document and do not use persisted-query
   * mode.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The data type and the wrapped type are the same `Data`, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Contents_lang(
    val __typename: String = "contents_lang",
    val title: String,
    val lang: String
  ) {

    companion object {
      /**
       * `invoke` and `marshaller` address these fields by array index, so reordering or inserting
       * entries means updating every index below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("lang", "lang", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Contents_lang {
        // All three fields are declared non-null, so a null returned by the reader throws a
        // `NullPointerException` here instead of producing a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])!!
        val lang = reader.readString(RESPONSE_FIELDS[2])!!
        return Contents_lang(
            __typename = __typename,
            title = title,
            lang = lang
        )
      }

      fun Mapper(): ResponseFieldMapper<Contents_lang> = object : ResponseFieldMapper<Contents_lang> {
        override fun map(responseReader: ResponseReader): Contents_lang = invoke(responseReader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], title)
      it.writeString(RESPONSE_FIELDS[2], lang)
    }
  }

  /**
   * The three timestamps are nullable, while the three BPCHAR flags are non-null. All six are
   * typed `Any`, so their runtime type depends on the scalar adapters passed to `parse`.
   */
  data class Contents_info(
    val __typename: String = "contents_info",
    val ci_idx: Int,
    val start_dt: Any?,
    val end_dt: Any?,
    val open_dt: Any?,
    val thum_width_img_upload_file_url: String,
    val schedule_display_yn: Any,
    val use_yn: Any,
    val del_yn: Any,
    val contents_langs: List<Contents_lang>
  ) {

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("ci_idx", "ci_idx", null, false, null),
          ResponseField.forCustomType("start_dt", "start_dt", null, true,
              CustomType.TIMESTAMP, null),
          ResponseField.forCustomType("end_dt", "end_dt", null, true, CustomType.TIMESTAMP, null),
          ResponseField.forCustomType("open_dt", "open_dt", null, true, CustomType.TIMESTAMP,
              null),
          ResponseField.forString("thum_width_img_upload_file_url",
              "thum_width_img_upload_file_url", null, false, null),
          ResponseField.forCustomType("schedule_display_yn", "schedule_display_yn", null, false,
              CustomType.BPCHAR, null),
          ResponseField.forCustomType("use_yn", "use_yn", null, false, CustomType.BPCHAR, null),
          ResponseField.forCustomType("del_yn", "del_yn", null, false, CustomType.BPCHAR, null),
          ResponseField.forList("contents_langs", "contents_langs", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Contents_info {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val ci_idx = reader.readInt(RESPONSE_FIELDS[1])!!
        // The cast is needed because the array is typed as plain `ResponseField`. Fields 2 to 4
        // were declared optional, so no `!!` is applied to them.
        val start_dt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)
        val end_dt = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)
        val open_dt = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as
            ResponseField.CustomTypeField)
        val thum_width_img_upload_file_url = reader.readString(RESPONSE_FIELDS[5])!!
        // Fields 6 to 8 were declared non-optional, so a missing flag fails parsing.
        val schedule_display_yn = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as
            ResponseField.CustomTypeField)!!
        val use_yn = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as
            ResponseField.CustomTypeField)!!
        val del_yn = reader.readCustomType<Any>(RESPONSE_FIELDS[8] as
            ResponseField.CustomTypeField)!!
        // Each list element is read as a nested object by `Contents_lang.invoke`. The `!!` and
        // `map { it!! }` require both the list and every element to be non-null, so a single null
        // element throws.
        val contents_langs = reader.readList<Contents_lang>(RESPONSE_FIELDS[9]) { listItemReader ->
          listItemReader.readObject<Contents_lang> { reader ->
            Contents_lang.invoke(reader)
          }
        }!!.map { it!! }
        return Contents_info(
            __typename = __typename,
            ci_idx = ci_idx,
            start_dt = start_dt,
            end_dt = end_dt,
            open_dt = open_dt,
            thum_width_img_upload_file_url = thum_width_img_upload_file_url,
            schedule_display_yn = schedule_display_yn,
            use_yn = use_yn,
            del_yn = del_yn,
            contents_langs = contents_langs
        )
      }

      fun Mapper(): ResponseFieldMapper<Contents_info> = object : ResponseFieldMapper<Contents_info> {
        override fun map(responseReader: ResponseReader): Contents_info = invoke(responseReader)
      }
    }

    /**
     * Fields are written in the same order and at the same indices that `invoke` reads them, so a
     * marshalled object can be read back into an equal `Contents_info`.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], ci_idx)
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, start_dt)
      it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, end_dt)
      it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, open_dt)
      it.writeString(RESPONSE_FIELDS[5], thum_width_img_upload_file_url)
      it.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, schedule_display_yn)
      it.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, use_yn)
      it.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, del_yn)
      // Each language entry is written as a nested object through its own `marshaller`. A null
      // list writes no items.
      it.writeList(RESPONSE_FIELDS[9], contents_langs) { items, listItemWriter ->
        items?.forEach{ listItemWriter.writeObject(it.marshaller())}
      }
    }
  }

  data class Data(val contents_info: List<Contents_info>) : Operation.Data {

    companion object {
      /**
       * This arguments map mirrors the `where: {ci_idx: {_in: $ciIdxList}}` clause of
       * `QUERY_DOCUMENT`. The `"kind": "Variable"` entry marks `_in` as bound to the `ciIdxList`
       * variable rather than a literal, so both places must change together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("contents_info", "contents_info", mapOf(
            "where" to mapOf(
              "ci_idx" to mapOf(
                "_in" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "ciIdxList"
                )
              )
            )
          ), false, null)
      )

      /**
       * This is the entry point used by `Data.Mapper`. It reads the top-level list and delegates
       * each element to `Contents_info.invoke`, rejecting a null list or a null element.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            contents_info = reader.readList<Contents_info>(RESPONSE_FIELDS[0]) { listItemReader ->
                listItemReader.readObject<Contents_info> { reader ->
                  Contents_info.invoke(reader)
                }
            }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }

    /**
     * This mirrors `invoke`, writing every `Contents_info` through its own marshaller under the
     * same response field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeList(RESPONSE_FIELDS[0], contents_info) { items, listItemWriter ->
        items?.forEach{ listItemWriter.writeObject(it.marshaller())}
      }
    }
  }
}
