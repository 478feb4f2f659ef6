/*
 * Describes a GraphQL query that fetches one page of at most 10 notice board entries, each with
 * its per-language rows, plus an aggregate count of all entries matching the same filter. The
 * query object holds only the optional offset. The variables object turns that offset into request
 * variables, and composeRequestBody and parse pass the whole object to Apollo helpers, which read
 * its document, name, id and variables. On the way back, responseFieldMapper builds Data, and Data
 * builds each Notice_board, its Notice_board_lang list and the aggregate wrapper from
 * ResponseReader calls. Each nested type has a marshaller that writes the same fields in the same
 * order, indexed through its own RESPONSE_FIELDS array.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dalnoro.apps.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * An absent offset is left out of both the variable map and the marshalled variables, so no offset
 * key is sent. A defined offset is sent even when its value is null. For example, offset 20 asks
 * for the 21st to 30th matching notices, while the aggregate count always covers the whole
 * matching set. A count of 25 therefore gives pages at offsets 0, 10 and 20, holding 10, 10 and 5
 * rows.
 */
data class NoticePageQuery(
  val offset: Input<Int> = Input.absent()
) : Query<NoticePageQuery.Data, NoticePageQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns this instance's own variables object, so it always reflects the offset passed to the
   * constructor.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader positioned on the top-level data object, and
   * Data(reader) walks every nested field from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }

  /**
   * The other parse overloads all end up here. The ScalarTypeAdapters passed in decide how the
   * TIMESTAMP and BPCHAR custom scalars are turned into values.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so the source-based overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean automatic persisted queries are off and the full query document
   * is included in the body, matching the parameter order of the three-argument overload.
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
      OperationRequestBodyComposer.compose(this,
          autoPersistQueries,
          withQueryDocument,
          scalarTypeAdapters
      )

  /**
   * A fixed string from the companion, the same for every offset.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // defined is false only for an absent Input, so a query built with the default offset yields
      // an empty map.
      if (offset.defined) {
        result["offset"] = offset.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (offset.defined) {
          writer.writeInt("offset", offset.value)
        }
      }
    }
  }

  /**
   * One language row of a notice. reg_dt is typed Any because it is a TIMESTAMP custom scalar, and
   * its runtime class depends on the adapter used while parsing.
   */
  data class Notice_board_lang(
    val __typename: String = "notice_board_lang",
    val nb_idx: Int,
    val reg_dt: Any,
    val title: String,
    val lang: String
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. reg_dt goes through writeCustom, which needs the
     * field cast to CustomTypeField.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], nb_idx)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
            reg_dt)
        writer.writeString(RESPONSE_FIELDS[3], title)
        writer.writeString(RESPONSE_FIELDS[4], lang)
      }
    }

    companion object {
      /**
       * Reads the five fields in RESPONSE_FIELDS order. Every field is marked non-optional, so
       * each !! throws a NullPointerException when the response has null or lacks the field.
       */
      operator fun invoke(reader: ResponseReader): Notice_board_lang {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nb_idx = reader.readInt(RESPONSE_FIELDS[1])!!
        val reg_dt =
            reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val title = reader.readString(RESPONSE_FIELDS[3])!!
        val lang = reader.readString(RESPONSE_FIELDS[4])!!
        return Notice_board_lang(
          __typename = __typename,
          nb_idx = nb_idx,
          reg_dt = reg_dt,
          title = title,
          lang = lang
        )
      }

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper instead of calling the
       * constructor-style operator directly.
       */
      fun Mapper(): ResponseFieldMapper<Notice_board_lang> = ResponseFieldMapper { reader ->
        Notice_board_lang(reader)
      }

      /**
       * marshaller and invoke address these entries by position, so reordering them would pair
       * values with the wrong field. The false flag marks each field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nb_idx", "nb_idx", null, false, null),
          ResponseField.forCustomType("reg_dt", "reg_dt", null, false,
              CustomType.TIMESTAMP, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("lang", "lang", null, false, null)
      )
    }
  }

  /**
   * One notice. open_dt is the only nullable scalar, and major_yn is a BPCHAR custom scalar typed
   * Any.
   */
  data class Notice_board(
    val __typename: String = "notice_board",
    val nb_idx: Int,
    val reg_dt: Any,
    val open_dt: Any?,
    val major_yn: Any,
    val notice_board_langs: List<Notice_board_lang>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], nb_idx)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
            reg_dt)
        // open_dt may be null, and it is handed to writeCustom as is.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
            open_dt)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField,
            major_yn)
        // Each language row is written as a nested object through that row's own marshaller, so
        // the list keeps the response's order.
        writer.writeList(RESPONSE_FIELDS[5], notice_board_langs) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Notice_board {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nb_idx = reader.readInt(RESPONSE_FIELDS[1])!!
        val reg_dt =
            reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        // No !! here, matching the optional flag of open_dt in RESPONSE_FIELDS, so a null from the
        // server stays null.
        val open_dt =
            reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val major_yn =
            reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        // Each item is read as a Notice_board_lang object. The outer !! rejects a null list and
        // map { it!! } rejects a null element, so an empty list is accepted but a null anywhere
        // fails.
        val notice_board_langs = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<Notice_board_lang> { reader ->
            Notice_board_lang(reader)
          }
        }!!.map { it!! }
        return Notice_board(
          __typename = __typename,
          nb_idx = nb_idx,
          reg_dt = reg_dt,
          open_dt = open_dt,
          major_yn = major_yn,
          notice_board_langs = notice_board_langs
        )
      }

      fun Mapper(): ResponseFieldMapper<Notice_board> = ResponseFieldMapper { reader ->
        Notice_board(reader)
      }

      /**
       * Only open_dt is flagged optional (true). The forList entry carries no arguments, so every
       * language row of the notice is requested.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nb_idx", "nb_idx", null, false, null),
          ResponseField.forCustomType("reg_dt", "reg_dt", null, false,
              CustomType.TIMESTAMP, null),
          ResponseField.forCustomType("open_dt", "open_dt", null, true,
              CustomType.TIMESTAMP, null),
          ResponseField.forCustomType("major_yn", "major_yn", null, false,
              CustomType.BPCHAR, null),
          ResponseField.forList("notice_board_langs", "notice_board_langs", null, false,
              null)
      )
    }
  }

  /**
   * Holds the count of notices matching the filter, not the number of rows on the current page.
   */
  data class Aggregate(
    val __typename: String = "notice_board_aggregate_fields",
    val count: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], count)
      }
    }

    companion object {
      /**
       * Both fields are non-optional, so a missing count throws instead of defaulting to zero.
       */
      operator fun invoke(reader: ResponseReader): Aggregate {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readInt(RESPONSE_FIELDS[1])!!
        return Aggregate(
          __typename = __typename,
          count = count
        )
      }

      fun Mapper(): ResponseFieldMapper<Aggregate> = ResponseFieldMapper { reader ->
        Aggregate(reader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, false, null)
      )
    }
  }

  /**
   * aggregate is nullable because its field is flagged optional, while the wrapper itself is
   * required by Data.
   */
  data class Notice_board_aggregate(
    val __typename: String = "notice_board_aggregate",
    val aggregate: Aggregate?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // aggregate?.marshaller() passes null when there is no aggregate, so the writer records a
        // null object instead of failing.
        writer.writeObject(RESPONSE_FIELDS[1], aggregate?.marshaller())
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Notice_board_aggregate {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! here, so a null aggregate object from the server is kept as null.
        val aggregate = reader.readObject<Aggregate>(RESPONSE_FIELDS[1]) { reader ->
          Aggregate(reader)
        }
        return Notice_board_aggregate(
          __typename = __typename,
          aggregate = aggregate
        )
      }

      fun Mapper(): ResponseFieldMapper<Notice_board_aggregate> = ResponseFieldMapper { reader ->
        Notice_board_aggregate(reader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("aggregate", "aggregate", null, true, null)
      )
    }
  }

  /**
   * Root of the response. The page list and the aggregate wrapper are both required.
   */
  data class Data(
    val notice_board: List<Notice_board>,
    val notice_board_aggregate: Notice_board_aggregate
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], notice_board) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        // notice_board_aggregate is non-null, so its marshaller is called directly.
        writer.writeObject(RESPONSE_FIELDS[1], notice_board_aggregate.marshaller())
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // A null list or a null notice fails on !!, while an empty page, as at an offset past the
        // last match, parses as an empty list.
        val notice_board = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<Notice_board> { reader ->
            Notice_board(reader)
          }
        }!!.map { it!! }
        // The wrapper must be present even when its inner aggregate is null.
        val notice_board_aggregate = reader.readObject<Notice_board_aggregate>(RESPONSE_FIELDS[1]) { reader ->
          Notice_board_aggregate(reader)
        }!!
        return Data(
          notice_board = notice_board,
          notice_board_aggregate = notice_board_aggregate
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }

      /**
       * These argument maps restate the filter, limit, offset and ordering from QUERY_DOCUMENT and
       * must stay equal to it. A notice matches when use_yn is "Y" and del_yn is "N", and either
       * reserved is "N", or reserved is "Y" and open_dt is less than the string "now()". Rows sort
       * by major_yn descending, then open_dt and reg_dt descending with nulls last. offset is a
       * reference to the variable named offset, not a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList(
              "notice_board",
              "notice_board",
              mapOf<String, Any?>(
                  "where" to mapOf<String, Any?>(
                      "_or" to listOf<Any?>(
                          mapOf<String, Any?>(
                              "_and" to listOf<Any?>(
                                  mapOf<String, Any?>(
                                      "use_yn" to mapOf<String, Any?>(
                                          "_eq" to "Y"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "del_yn" to mapOf<String, Any?>(
                                          "_eq" to "N"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "reserved" to mapOf<String, Any?>(
                                          "_eq" to "N"
                                      )
                                  )
                              )
                          ), 
                          mapOf<String, Any?>(
                              "_and" to listOf<Any?>(
                                  mapOf<String, Any?>(
                                      "use_yn" to mapOf<String, Any?>(
                                          "_eq" to "Y"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "del_yn" to mapOf<String, Any?>(
                                          "_eq" to "N"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "reserved" to mapOf<String, Any?>(
                                          "_eq" to "Y"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "open_dt" to mapOf<String, Any?>(
                                          "_lt" to "now()"
                                      )
                                  )
                              )
                          )
                      )
                  ), 
                  "limit" to "10", 
                  "offset" to mapOf<String, Any?>(
                      "kind" to "Variable", 
                      "variableName" to "offset"
                  ), 
                  "order_by" to listOf<Any?>(
                      mapOf<String, Any?>(
                          "major_yn" to "desc"
                      ), 
                      mapOf<String, Any?>(
                          "open_dt" to "desc_nulls_last"
                      ), 
                      mapOf<String, Any?>(
                          "reg_dt" to "desc_nulls_last"
                      )
                  )
              ), 
              false,
              null
          ),
          ResponseField.forObject(
              "notice_board_aggregate",
              "notice_board_aggregate",
              mapOf<String, Any?>(
                  "where" to mapOf<String, Any?>(
                      "_or" to listOf<Any?>(
                          mapOf<String, Any?>(
                              "_and" to listOf<Any?>(
                                  mapOf<String, Any?>(
                                      "use_yn" to mapOf<String, Any?>(
                                          "_eq" to "Y"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "del_yn" to mapOf<String, Any?>(
                                          "_eq" to "N"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "reserved" to mapOf<String, Any?>(
                                          "_eq" to "N"
                                      )
                                  )
                              )
                          ), 
                          mapOf<String, Any?>(
                              "_and" to listOf<Any?>(
                                  mapOf<String, Any?>(
                                      "use_yn" to mapOf<String, Any?>(
                                          "_eq" to "Y"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "del_yn" to mapOf<String, Any?>(
                                          "_eq" to "N"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "reserved" to mapOf<String, Any?>(
                                          "_eq" to "Y"
                                      )
                                  ), 
                                  mapOf<String, Any?>(
                                      "open_dt" to mapOf<String, Any?>(
                                          "_lt" to "now()"
                                      )
                                  )
                              )
                          )
                      )
                  )
              ), 
              false,
              null
          )
      )
    }
  }

  /**
   * Constants shared by every instance of the query.
   */
  companion object {
    const val OPERATION_ID: String =
        "47c9437519257cecafa4e7e14c301092725ec3bd50d41be90c705bc37d029ff1"

    /**
     * Minified once when the companion loads. ${'$'} produces a literal dollar sign, so $offset
     * reaches the server as a GraphQL variable instead of a Kotlin template, and trimMargin strips
     * the | prefixes before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query NoticePage(${'$'}offset: Int) {
        |  notice_board(where: {_or: [{_and: [{use_yn: {_eq: "Y"}}, {del_yn: {_eq: "N"}}, {reserved: {_eq: "N"}}]}, {_and: [{use_yn: {_eq: "Y"}}, {del_yn: {_eq: "N"}}, {reserved: {_eq: "Y"}}, {open_dt: {_lt: "now()"}}]}]}, limit: 10, offset: ${'$'}offset, order_by: [{major_yn: desc}, {open_dt: desc_nulls_last}, {reg_dt: desc_nulls_last}]) {
        |    __typename
        |    nb_idx
        |    reg_dt
        |    open_dt
        |    major_yn
        |    notice_board_langs {
        |      __typename
        |      nb_idx
        |      reg_dt
        |      title
        |      lang
        |    }
        |  }
        |  notice_board_aggregate(where: {_or: [{_and: [{use_yn: {_eq: "Y"}}, {del_yn: {_eq: "N"}}, {reserved: {_eq: "N"}}]}, {_and: [{use_yn: {_eq: "Y"}}, {del_yn: {_eq: "N"}}, {reserved: {_eq: "Y"}}, {open_dt: {_lt: "now()"}}]}]}) {
        |    __typename
        |    aggregate {
        |      __typename
        |      count
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Returns NoticePage, the same name the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "NoticePage"
    }
  }
}
