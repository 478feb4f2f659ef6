// Stand-in for the app's back end (local runs and tests only): the native generation's REST hosts.
// The app resolves https://<sub>.concert-app.example/<path> to /rest/<sub>/<path>; answers are the
// camelCase models of data/model, dates as "yyyy-MM-dd HH:mm:ss" (Korean time), headerDate as the
// HTTP Date of the answer.
'use strict';
const { store, kst, spaced, signedIn, saveUpload, pickLang, BASE } = require('../lib');
const { addHearts, drmTokenFor } = require('./api');

const headerDate = () => new Date().toUTCString();

// One page of a list in the paging shape the models share (page counts from 1).
function page(list, query, key, lang) {
  const size = query.paginating === 'false' ? Math.max(list.length, 1) : Number(query.size || 10);
  const pageNum = Math.max(Number(query.page || 1), 1);
  const items = list.slice((pageNum - 1) * size, pageNum * size);
  return {
    lang, totalElements: list.length, numberOfElements: items.length, hasPrevious: pageNum > 1,
    hasNext: pageNum * size < list.length, pageNum, [key]: items, headerDate: headerDate(),
  };
}

// The banner filter: "$(col op value or col op value)$ and $(…)$" with ops lte/gte/lt/gt/eq/ne and
// values now(), null or a literal.
function bannerFilter(row, filter) {
  if (!filter) return true;
  const groups = filter.match(/\$\((.*?)\)\$/g) || [];
  return groups.every((g) => g.slice(2, -2).split(/\s+or\s+/).some((term) => {
    const [col, op, ...rest] = term.trim().split(/\s+/);
    const raw = rest.join(' ');
    const v = row[col];
    const x = raw === 'now()' ? kst() : raw === 'null' ? null : raw;
    if (x === null) return op === 'eq' ? v == null : v != null;
    if (v == null) return false;
    return { lte: v <= x, gte: v >= x, lt: v < x, gt: v > x, eq: v === x, ne: v !== x }[op];
  }));
}

// "IFNULL(SORT_NO, 9999) ASC, BI_IDX DESC"
function sqlSort(rows, sort) {
  const keys = (sort || '').split(/,(?![^(]*\))/).map((s) => s.trim()).filter(Boolean).map((s) => {
    const m = /^(?:IFNULL\((\w+),\s*([^)]+)\)|(\w+))\s*(ASC|DESC)?$/i.exec(s);
    return m && { col: (m[1] || m[3]).toLowerCase(), def: m[2] != null ? Number(m[2]) : null, desc: /desc/i.test(m[4] || '') };
  }).filter(Boolean);
  return rows.slice().sort((a, b) => {
    for (const k of keys) {
      const x = a[k.col] ?? k.def, y = b[k.col] ?? k.def;
      if (x !== y) return (x < y ? -1 : 1) * (k.desc ? -1 : 1);
    }
    return 0;
  });
}

function bannerModel(b, lang) {
  const c = store.contents_info.find((x) => x.ci_idx === b.ci_idx) || { contents_langs: [] };
  const bl = pickLang(b.banner_langs, lang), cl = pickLang(c.contents_langs, lang);
  return {
    biIdx: b.bi_idx, ciIdx: b.ci_idx, title: b.title, bannerTypeCd: b.banner_type_cd, bannerLocationCd: b.banner_location_cd,
    linkType: b.link_type, linkUrl: b.link_url, playBtnYn: b.play_btn_yn,
    moVideoType: b.mo_video_type, moVideoFileUrl: b.mo_video_file_url, moVideoUploadFileUrl: b.mo_video_upload_file_url,
    pcVideoType: b.pc_video_type, pcVideoFileUrl: b.pc_video_file_url, pcVideoUploadFileUrl: b.pc_video_upload_file_url,
    moImgUploadFileUrl: bl.mo_img_upload_file_url, pcImgUploadFileUrl: bl.pc_img_upload_file_url,
    displayStartDt: spaced(b.display_start_dt), displayEndDt: spaced(b.display_end_dt), updDt: spaced(b.upd_dt),
    startDt: spaced(c.start_dt), endDt: spaced(c.end_dt), contentTitle: cl.title, actorNm: cl.actor_nm,
    thumHeightImgUploadFileUrl: c.thum_height_img_upload_file_url, thumWidthImgUploadFileUrl: c.thum_width_img_upload_file_url,
    thumPosterImgUploadFileUrl: c.thum_poster_img_upload_file_url, actorLogoImgUploadFileUrl: c.actor_logo_img_upload_file_url,
    contents: {
      ciIdx: c.ci_idx, title: cl.title, actorNm: cl.actor_nm, startDt: spaced(c.start_dt), endDt: spaced(c.end_dt),
      openDt: spaced(c.open_dt), scheduleDisplayYn: c.schedule_display_yn, contentsCharacterCd: c.contents_character_cd,
      thumPosterImgUploadFileUrl: c.thum_poster_img_upload_file_url, actorLogoImgUploadFileUrl: c.actor_logo_img_upload_file_url,
    },
    headerDate: headerDate(),
  };
}

const faqModel = (f, lang) => {
  const l = pickLang(f.langs, lang);
  return { fbIdx: f.fb_idx, faqTypeCd: f.faq_type_cd, title: l.title, content: l.content, regDt: spaced(f.reg_dt) };
};
const inquiryModel = (i) => ({
  ibIdx: i.ib_idx, inquiryTypeCd: i.inquiry_type_cd, title: i.title, content: i.content, platform: i.platform,
  deviceInfo: i.device_info, originName: i.origin_name, uploadFileUrl: i.upload_file_url,
  answerYn: i.answer ? 'Y' : 'N', answer: i.answer, regDt: spaced(i.reg_dt), answerDt: spaced(i.answer_dt),
});
const myInquiries = (user) => store.inquiries.filter((i) => i.uuid === user.uuid).sort((a, b) => b.ib_idx - a.ib_idx);

function upload(kind, body) {
  const file = Object.values(body).find((v) => v && v.data);
  if (!file) return [400, { isSuccess: false, message: 'file part required' }];
  const rel = saveUpload(kind, file);
  return [200, { isSuccess: true, attachFile: { originName: file.filename, uploadFileUrl: rel, fileUrl: `${BASE}/files/${rel}`, fileSize: file.data.length } }];
}

module.exports = (route) => {
  route('GET', '/rest/banner/api/v1.0/banners', ({ query }) => {
    const rows = store.banner_info.filter((b) => b.del_yn === 'N'
      && (!query.useYn || b.use_yn === query.useYn)
      && (!query.bannerLocationCd || b.banner_location_cd === query.bannerLocationCd)
      && bannerFilter(b, query.filter));
    const list = sqlSort(rows, query.sort).map((b) => bannerModel(b, query.lang));
    return [200, page(list, query, 'bannerList', query.lang)];
  });

  route('GET', '/rest/bff/app/contents/licenseToken/:ciIdx', signedIn(({ user, params }) => {
    const [status, token] = drmTokenFor(user, Number(params.ciIdx));
    return status === 200 ? [200, { isSuccess: true, data: token }] : [status, { isSuccess: false, message: token.error }];
  }));

  route('GET', '/rest/favorite/api/v1.0/favorite/:ciIdx', ({ params }) => [200, { isSuccess: true, ciIdx: Number(params.ciIdx), heartCnt: store.hearts[params.ciIdx] || 0 }]);
  route('POST', '/rest/favorite/api/v1.0/favorite/:ciIdx', signedIn(({ params, body, raw }) => {
    const ciIdx = Number(params.ciIdx);
    const n = Number(typeof body === 'object' && body.heartCnt != null ? body.heartCnt : raw.toString());
    if (!store.contents_info.some((c) => c.ci_idx === ciIdx) || !(n > 0)) return [400, { isSuccess: false }];
    return [200, { isSuccess: true, ciIdx, heartCnt: addHearts(ciIdx, n) }];
  }));

  route('GET', '/rest/inquiry/api/v1.0/faq', ({ query }) => [200, page(store.faq.map((f) => faqModel(f, query.lang)), query, 'faqList', query.lang)]);
  route('GET', '/rest/inquiry/api/v1.0/faq/:fbIdx', ({ params, query }) => {
    const f = store.faq.find((x) => x.fb_idx === Number(params.fbIdx));
    return f ? [200, { ...faqModel(f, query.lang), headerDate: headerDate() }] : [404, { message: 'no faq' }];
  });
  route('GET', '/rest/inquiry/api/v1.0/inquiry', signedIn(({ user, query }) => [200, page(myInquiries(user).map(inquiryModel), query, 'inquiryList', query.lang)]));
  route('GET', '/rest/inquiry/api/v1.0/inquiry/:ibIdx', signedIn(({ user, params }) => {
    const i = myInquiries(user).find((x) => x.ib_idx === Number(params.ibIdx));
    return i ? [200, { ...inquiryModel(i), headerDate: headerDate() }] : [404, { message: 'no inquiry' }];
  }));
  route('POST', '/rest/inquiry/api/v1.0/inquiry', signedIn(({ user, query, body }) => {
    if (!body.title || !body.content || !body.inquiryTypeCd) return [400, { message: 'title, content and inquiryTypeCd required' }];
    store.inquiries.push({
      ib_idx: Math.max(0, ...store.inquiries.map((i) => i.ib_idx)) + 1, uuid: user.uuid, inquiry_type_cd: body.inquiryTypeCd,
      title: body.title, content: body.content, platform: body.platform || null, device_info: body.deviceInfo || null,
      origin_name: body.originName || null, upload_file_url: body.uploadFileUrl || null, answer: null, answer_dt: null, reg_dt: kst(), lang: query.lang,
    });
    return [200, page(myInquiries(user).map(inquiryModel), {}, 'inquiryList', query.lang)];
  }));

  route('GET', '/rest/upload/api/v1.0/host', () => [200, { isSuccess: true, data: `${BASE}/files` }]);
  route('POST', '/rest/upload/api/v1.0/file/:kind', signedIn(({ params, body }) => (
    ['profile', 'inquiry'].includes(params.kind) ? upload(params.kind, body) : [404, { isSuccess: false }])));
};
